package androidx.media3.exoplayer.video

/**
 * A media3 video-sink provider (package-private) as a posted step of its inner a_3 reaches it: g is
 * the listener whose d() that step calls. Only media3 posts that step.
 */
class a_2(@JvmField val g: Step) {
    class a_3(@JvmField val `this$0`: a_2)

    fun interface Step {
        fun d()
    }
}
