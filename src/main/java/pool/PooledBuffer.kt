package pool

/** Fresco's PooledByteBuffer (fbcore). */
typealias PooledBuffer = com.facebook.common.memory.PooledByteBuffer
