/*
 * Chooses the platform location back end and keeps it in PlatformLocationFetcher.instance, so
 * later calls reuse it instead of searching again.
 */
package app.location.fetch

import android.content.Context
import com.selnenia.alfa.util.location.internal.PlatformLocationFetcher

/**
 * Reuses the stored instance when set, otherwise stores the fetcher it finds there.
 */
internal class FetcherFactory(private val owner: LocationFetcher) {
    operator fun invoke(): PlatformLocationFetcher {
        // Locking on the companion stops two first-time callers from each building and storing a
        // fetcher.
        synchronized(PlatformLocationFetcher.Companion) {
            // Each candidate's static newInstanceIfAvailable(Context) is called by reflection. A
            // class findClass cannot resolve, or a result that is null or not a
            // PlatformLocationFetcher, falls through to the next candidate, and
            // GMSPlatformLocationFetcher is tried before HMSPlatformLocationFetcher.
            val fetcher =  PlatformLocationFetcher.instance
                ?: PlatformLocationFetcher.findClass("GMSPlatformLocationFetcher")
                    ?.getMethod("newInstanceIfAvailable", Context::class.java)
                    ?.invoke(null, owner.context)
                    as? PlatformLocationFetcher
                ?: PlatformLocationFetcher.findClass("HMSPlatformLocationFetcher")
                    ?.getMethod("newInstanceIfAvailable", Context::class.java)
                    ?.invoke(null, owner.context)
                    as? PlatformLocationFetcher
                ?: throw IllegalStateException("LocationFetcher could not find a proper platform to run the service on.")
            return fetcher.also { PlatformLocationFetcher.instance = it }
        }
    }
}
