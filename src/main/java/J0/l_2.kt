package J0

import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters
import com.google.common.collect.ImmutableList

/**
 * media3's DefaultTrackSelector under its decompiled names, for its package-private parts: h_2.a_2
 * is TrackInfo.Factory (d = create), b_2 is ImageTrackInfo (one candidate track of a group, judged
 * against the selector's Parameters). Only media3's track selection calls a factory.
 */
object l_2 {
    object h_2 {
        interface a_2 {
            fun d(p0: Int, p1: TrackGroup, p2: IntArray): ImmutableList<*>
        }
    }

    class b_2(
        @JvmField val rendererIndex: Int,
        @JvmField val trackGroup: TrackGroup,
        @JvmField val trackIndex: Int,
        @JvmField val parameters: Parameters,
        @JvmField val formatSupport: Int
    )
}

