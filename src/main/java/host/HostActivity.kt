package host

/** Parts of a hosting screen. */
object HostActivity {
    /** Holds the action to run with the next posted toast update, until it has run. */
    class ToastHolder {
        var pendingAction: Runnable? = null
    }
}
