/*
 * Builds a synchronized ByteBuffer pool sized from the HTTP config and fills it up front.
 */
package app.image.pool

import app.image.config.ImagePipelineConfig
import app.pool.BufferPool
import app.pool.SynchronizedObjectPool
import java.nio.ByteBuffer

object BufferPoolFactory {

    @JvmStatic
    fun createBufferPool(config: ImagePipelineConfig): BufferPool
    {
        val maxNumBuffers : Int = config.httpConfig.maxNumBuffers
        val pool = SynchronizedObjectPool<ByteBuffer>(maxNumBuffers)
        // Each buffer is 16384 bytes on the heap, so maxNumBuffers of 4 allocates 64 KiB at once;
        // 0 leaves the pool empty.
        0.until(maxNumBuffers).forEach { pool.release(ByteBuffer.allocate(16384)) }
        return pool
    }

}
