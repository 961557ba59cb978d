/*
 * Builds the carrier list for one country from the repository's roaming info.
 */
package dataroaming

import app.alfa.bindings.DataRoamingRepository
import usecase.BaseUseCase

class DataRoamingGetCarriersUseCase(private val repo: DataRoamingRepository) : BaseUseCase<DataRoamingGetCarriersUseCase.CarrierCountryParams, List<CarrierItem>>() {

    override suspend fun performAction(params: CarrierCountryParams): List<CarrierItem> = loadCarriers(params)

    private suspend fun loadCarriers(params: CarrierCountryParams): List<CarrierItem> {
        val response = repo.fetchRoamingInfo(false)
        // Takes the first entry whose code and ISO number match the country; a null content list
        // or no match gives an empty result.
        val countriesResponse = response.content?.find { content -> params.country.matchesContent(content = content) }
        // Each operator becomes an item with its name as both title and value, and a null name
        // becomes an empty string.
        return countriesResponse?.operators?.map { operator ->
            CarrierItem(operator.operatorName.orEmpty(), operator.operatorName.orEmpty())
        } ?: emptyList()
    }

    class CarrierCountryParams(val country: DataRoamingCountry)

}
