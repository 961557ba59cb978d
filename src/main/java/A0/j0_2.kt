package A0

import androidx.media3.common.PlaybackParameters

/**
 * media3's PlaybackInfo (package-private in media3-exoplayer) as the player events queued on it read
 * it: o is its playbackParameters, m() its isPlaying(). Only media3 queues those events.
 */
class j0_2(@JvmField val o: PlaybackParameters, private val playing: Boolean) {
    fun m(): Boolean = playing
}
