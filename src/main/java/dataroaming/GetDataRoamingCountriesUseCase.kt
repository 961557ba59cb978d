/*
 * Builds the roaming country list. It fetches the roaming info and then the favorite countries,
 * passing the same two flags to both calls. It then maps each server country to a
 * DataRoamingCountry with empty strings in place of missing fields.
 */
package dataroaming

import app.alfa.bindings.DataRoamingRepository
import kotlinx.coroutines.coroutineScope
import usecase.BaseUseCase

class GetDataRoamingCountriesUseCase(private val repo: DataRoamingRepository) :
    BaseUseCase<GetDataRoamingCountriesUseCase.CountriesRequest, List<DataRoamingCountry>>(0) {

    override suspend fun performAction(
            param: CountriesRequest
    ): List<DataRoamingCountry> {

        return coroutineScope{

            val step2 = repo.fetchRoamingInfo(param.firstFlag, param.secondFlag)
            val step3 = repo.getFavoriteCountries(param.firstFlag, param.secondFlag)
            // A null content from the server yields an empty list rather than null.
            step2.content?.map { countryInfoFromServer ->
                return@map DataRoamingCountry(
                    code = countryInfoFromServer.countryCode.orEmpty(),
                    iso = countryInfoFromServer.countryIsoNumber.orEmpty(),
                    label = countryInfoFromServer.countryName.orEmpty(),
                    isFavorite = step3.favoriteCountries?.any { cList ->
                        return@any cList.countryId == countryInfoFromServer.countryIsoNumber
                    } == true
                )
            }.orEmpty()
        }
    }

   class CountriesRequest(val firstFlag: Boolean, val secondFlag: Boolean)
}
