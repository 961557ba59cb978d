package androidx.media3.exoplayer.source

/**
 * media3's ProgressiveMediaPeriod (package-private) as its posted step calls it: y finishes preparing
 * once every track's format is known. Only media3 posts that step.
 */
fun interface k {
    fun y()
}
