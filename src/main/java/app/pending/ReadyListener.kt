package app.pending

/** Told once the pending value it waits on is loaded. */
fun interface ReadyListener {
    fun onReady()
}
