package androidx.media3.exoplayer.mediacodec

/** media3's MediaCodecInfo (media3-exoplayer). */
typealias d_2 = MediaCodecInfo
