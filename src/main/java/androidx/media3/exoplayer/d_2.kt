package androidx.media3.exoplayer

import androidx.media3.common.MediaMetadata

/**
 * media3's ExoPlayerImpl (package-private) as the listener events it queues read it: R and S are the
 * media metadata those events report; a_2 is its ComponentListener, whose events read the player
 * through `this$0`. Only media3 queues those events.
 */
class d_2(@JvmField var R: MediaMetadata, @JvmField var S: MediaMetadata) {
    class a_2(@JvmField val `this$0`: d_2)
}
