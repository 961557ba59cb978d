package v0

/** media3's CueGroup (media3-common). */
typealias b_2 = androidx.media3.common.text.CueGroup
