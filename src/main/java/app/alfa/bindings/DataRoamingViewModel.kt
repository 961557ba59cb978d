/*
 * Refreshes roaming data by starting three repository calls concurrently in one coroutine scope
 * and suspending until all of them finish.
 */
package app.alfa.bindings

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class DataRoamingViewModel(
    private val repository: DataRoamingRepository
) {
    /**
     * If any call throws, coroutineScope cancels the others and rethrows the failure.
     */
    suspend fun updateDataRoaming() = coroutineScope {
        awaitAll(
            async { repository.refreshRoamingInfo() },
            async { repository.refreshRoamingTips() },
            async { repository.syncFavoriteCountries() }
        )
    }
}
