package app.analytics

import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.source.MediaLoadData

/** Told about playback analytics events (media3's AnalyticsListener events, with only their payload). */
interface AnalyticsCallbacks {
    /** When an analytics event happened (the dispatchers keep only its payload). */
    class EventStamp(val realtimeMs: Long)

    fun onCounters(counters: DecoderCounters) {}

    /** A load failed; [mediaData] describes what was being loaded. */
    fun onLoadError(mediaData: MediaLoadData) {}
}
