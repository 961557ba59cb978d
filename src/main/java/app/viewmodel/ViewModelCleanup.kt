package app.viewmodel

import retention.ViewModelEntry

/**
 * The activity-retained lifecycle behind [ViewModelEntry]: cleaned up once, when the activity's
 * ViewModel store is cleared; a cleared lifecycle stays cleared.
 */
class ViewModelCleanup : ViewModelEntry {
    var isCleared = false
        private set

    fun cleanup() {
        isCleared = true
    }
}
