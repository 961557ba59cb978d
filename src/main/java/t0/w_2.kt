package t0

import androidx.media3.common.TrackGroup

/** media3's TrackGroup (media3-common); a is its length. */
typealias w_2 = TrackGroup

val TrackGroup.a: Int
    get() = length
