package t0

/** media3's VideoSize (media3-common). */
typealias D_2 = androidx.media3.common.VideoSize
