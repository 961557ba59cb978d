package mediautil

/** Listeners of a state value kept for a player. */
object StateListeners {
    /** Told the previous and the current value whenever the state changes. */
    fun interface ChangeListener<T> {
        fun onChanged(previous: T, current: T)
    }
}
