package androidx.media3.exoplayer.source

/**
 * Media3's progressive media period (obfuscated k) as its continue-loading runnable sees it: g0 is
 * the released flag, r the callback told that [period] wants to continue loading.
 */
class k(val period: MediaPeriod, val r: MediaPeriod.Callback) {
    var g0: Boolean = false
}
