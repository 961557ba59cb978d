package consumers

import app.callbacks.ClickDispatcher
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment
import io.reactivex.functions.Consumer

/** Taps on the roaming screen's action icon, by kind. Kind 0 clears the chosen country (as the map icon does). */
class RoamingConsumer(private val kind: Int) : Consumer<Any> {
    var fragment: DataRoamingFragment? = null

    override fun accept(click: Any) {
        when (kind) {
            0 -> fragment?.let { ClickDispatcher(7, it).onClick(null) }
        }
    }
}
