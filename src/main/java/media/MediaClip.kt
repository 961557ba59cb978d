package media

import androidx.media3.common.Format

/** A clip waiting to be muxed: first is its track, whose format gives the MIME type. */
class MediaClip(val first: Track) {
    class Track(val format: Format)
}
