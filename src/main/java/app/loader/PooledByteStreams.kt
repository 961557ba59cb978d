package app.loader

/** Fresco's PooledByteStreams (fbcore). */
typealias PooledByteStreams = com.facebook.common.memory.PooledByteStreams
