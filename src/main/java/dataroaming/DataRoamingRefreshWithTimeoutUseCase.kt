/*
 * Refreshes roaming data but stops after seven seconds, when withTimeout throws
 * TimeoutCancellationException instead of returning a result.
 */
package dataroaming

import app.alfa.bindings.DataRoamingRepository
import kotlinx.coroutines.withTimeout
import usecase.BaseUseCase
import kotlin.time.Duration.Companion.seconds

class DataRoamingRefreshWithTimeoutUseCase(private val repo: DataRoamingRepository) : BaseUseCase<Unit, Boolean?>() {

    override suspend fun performAction(params: Unit): Boolean = withTimeout(7.seconds) {
        repo.refreshDataRoaming()
    }

}
