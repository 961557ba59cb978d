package androidx.media3.exoplayer.audio

/**
 * The short names decompiled code uses for DefaultAudioSink's private fields (media3 has no public
 * accessor for them): k0 = accumulatedSkippedSilenceDurationUs, t = listener.
 */
private fun sinkField(name: String) =
    DefaultAudioSink::class.java.getDeclaredField(name).apply { isAccessible = true }

var DefaultAudioSink.k0: Long
    get() = sinkField("accumulatedSkippedSilenceDurationUs").getLong(this)
    set(value) = sinkField("accumulatedSkippedSilenceDurationUs").setLong(this, value)

val DefaultAudioSink.t: AudioSink.Listener
    get() = sinkField("listener").get(this) as AudioSink.Listener
