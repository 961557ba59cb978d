/*
 * Recovers from a corrupted store by returning whatever the supplied function builds from the
 * CorruptionException, instead of failing the read.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import datastore.CorruptionHandler
import java.io.IOException

class ProducingCorruptionHandler<T>(
    val produceNewData: (e: CorruptionException) -> T
) : CorruptionHandler<T> {
    @Throws(IOException::class)
    override fun handleCorruption(e: CorruptionException): T {
        return produceNewData(e)
    }
}
