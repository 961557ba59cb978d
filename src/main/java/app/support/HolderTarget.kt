package app.support

import androidx.media3.exoplayer.video.VideoRendererEventListener

/**
 * media3's VideoRendererEventListener.EventDispatcher as its posted "disabled" step sees it (its
 * listener field is private): the listener that step tells.
 */
class HolderTarget(@JvmField val listener: VideoRendererEventListener)
