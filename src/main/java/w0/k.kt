package w0

import androidx.media3.common.util.ListenerSet

/** media3's ListenerSet; a_2 is its Event, a is invoke. */
object k {
    interface a_2 : ListenerSet.Event<Any> {
        fun a(p0: Any?)

        override fun invoke(listener: Any) = a(listener)
    }
}
