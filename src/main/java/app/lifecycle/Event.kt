package app.lifecycle

/** A value posted through live data that is meant to be handled once. */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /** The value the first time it is asked for, null afterwards. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    /** The value, handled or not. */
    fun peekContent(): T = content
}
