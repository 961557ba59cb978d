package container

import androidx.media3.common.util.ParsableByteArray

/**
 * media3's ReorderingSeiMessageQueue (media3-container 1.5 and later; the build has media3 1.4.1):
 * SeiConsumer takes each SEI message with its presentation time.
 */
object SeiReorderQueue {
    fun interface SeiConsumer {
        fun consume(presentationTimeUs: Long, seiBuffer: ParsableByteArray)
    }
}
