package mediautil

/** Media3's Consumer (androidx.media3.common.util). */
typealias ValueConsumer<T> = androidx.media3.common.util.Consumer<T>
