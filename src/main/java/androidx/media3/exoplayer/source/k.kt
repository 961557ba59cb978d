package androidx.media3.exoplayer.source

/**
 * Media3's progressive media period (obfuscated k, package-private) as its posted steps see it: g0 is
 * the released flag, r the callback told that [period] wants to continue loading, y the step that
 * finishes preparing (run by media3 itself; nothing is left to do here).
 */
class k(val period: MediaPeriod, val r: MediaPeriod.Callback) {
    var g0: Boolean = false

    fun y() {}
}
