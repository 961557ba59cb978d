package B0

import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlaybackException

/**
 * media3's AnalyticsListener as the decompiled dispatchers call it: a reports a video size, b a
 * playback error (the dispatchers drop the event time); a_2 stands for its EventTime. Only media3
 * dispatches these events.
 */
interface b_2 {
    fun a(videoSize: VideoSize)

    fun b(error: ExoPlaybackException)

    class a_2
}
