package mediautil

import androidx.media3.common.FlagSet

/**
 * The callback shapes of media3's ListenerSet (androidx.media3.common.util.ListenerSet.Event and
 * IterationFinishedEvent) as the copied code implements them, with a nullable listener; hand them
 * to a ListenerSet as `ListenerSet.Event { action.invoke(it) }`.
 */
object ListenerGroup {
    fun interface Action {
        fun invoke(listener: Any?)
    }

    fun interface IterationFinishedAction {
        fun onIterationFinished(listener: Any?, flags: FlagSet)
    }
}
