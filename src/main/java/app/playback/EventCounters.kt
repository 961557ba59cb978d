package app.playback

/** media3's DecoderCounters (media3-exoplayer). */
typealias EventCounters = androidx.media3.exoplayer.DecoderCounters
