/*
 * Asks the repository to update roaming data inside a coroutine scope, which suspends until the
 * update call returns.
 */
package dataroaming

import app.alfa.bindings.DataRoamingRepository
import kotlinx.coroutines.coroutineScope
import usecase.BaseUseCase

class DataRoamingRefreshUseCase(private val repo: DataRoamingRepository) : BaseUseCase<Unit, Unit>() {

    override suspend fun performAction(params: Unit) = refreshData()

    private suspend fun refreshData() {
        coroutineScope {
            repo.updateDataRoaming()
        }
    }

}
