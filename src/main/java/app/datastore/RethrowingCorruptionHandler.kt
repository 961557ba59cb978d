/*
 * Refuses recovery: handleCorruption throws the received CorruptionException again unchanged, so
 * the caller sees the failure.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import datastore.CorruptionHandler

class RethrowingCorruptionHandler<T> : CorruptionHandler<T> {
    @Throws(CorruptionException::class)
    override fun handleCorruption(e: CorruptionException): T {
        throw e
    }
}
