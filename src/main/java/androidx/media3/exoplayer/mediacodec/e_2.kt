package androidx.media3.exoplayer.mediacodec

/** media3's MediaCodecUtil.ScoreProvider (package-private): e scores a decoder, higher first. */
interface e_2<T> {
    fun e(info: T): Int
}
