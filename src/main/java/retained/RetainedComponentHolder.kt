package retained

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Kept in the activity's retained ViewModel; holds the creation extras the activity hands over
 * (like Hilt's SavedStateHandleHolder). The activity sets them once while none are held and clears
 * them when it is destroyed.
 */
class RetainedComponentHolder {

    @JvmField
    var extras: CreationExtras? = null

    /** True while no creation extras are held, so the activity should supply them. */
    fun needsExtras(): Boolean = extras == null
}
