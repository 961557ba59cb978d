package heap

import app.map.MapCallback

/**
 * One class for several small roles, told apart by kind: 0 is a named marker object (value is its
 * name), 3 hands the map's UI settings on as a MapCallback, 4 is the app component's dispatcher
 * (value is the component).
 */
class UiSettingsAdapter(@JvmField val kind: Int, @JvmField val value: Any?) : MapCallback {

    override fun onChange() {
    }

    override fun toString(): String = if (kind == 0) "<$value>" else super.toString()
}
