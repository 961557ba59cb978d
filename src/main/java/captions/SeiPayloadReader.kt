package captions

import androidx.media3.extractor.TrackOutput

/**
 * media3's SeiReader (media3-extractor; its outputs field is private) as its SEI consumer reads it:
 * the caption track outputs the messages are written to.
 */
class SeiPayloadReader(@JvmField val outputs: Array<TrackOutput>)
