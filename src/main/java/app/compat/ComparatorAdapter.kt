package app.compat

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

/**
 * Adapts a wrapped value to java.util.Comparator.
 * The wrapped value is either:
 *   - kind 0: a MediaCodecUtil.e_2, ordering by descending e() value
 *   - any other kind: a two-argument X3.f_2 function whose Number result is the comparison
 */
class ComparatorAdapter(val kind: Int, val target: Any?) :
    Comparator<Any> {

    /**
     * Kind 0 sorts descending: e(p0)=3 and e(p1)=5 give 2, so p1 sorts first.
     */
    override fun compare(p0: Any?, p1: Any?): Int {
        return if (kind == 0) {
            val cmp = target as MediaCodecUtil.e_2
            cmp.e(p1) - cmp.e(p0)
        } else {
            // Any kind other than 0 takes this branch, and the result is truncated to Int.
            val cmp = target as X3.f_2
            (cmp.i(p0, p1) as Number).toInt()
        }
    }
}
