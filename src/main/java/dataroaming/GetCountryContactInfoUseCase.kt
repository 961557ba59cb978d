/*
 * Looks up contact details for one roaming country. It fetches the roaming info list and takes the
 * first entry that the requested country's matchesContent accepts. That entry becomes a
 * CountryContactInfo: missing strings turn into empty ones, the dialing code gets a '+' prefix,
 * and the help line is copied as is.
 */
package dataroaming

import app.alfa.bindings.DataRoamingRepository
import usecase.BaseUseCase

class GetCountryContactInfoUseCase(private val repo: DataRoamingRepository) :
    BaseUseCase<GetCountryContactInfoUseCase.CarrierCountryRequest, CountryContactInfo>(0) {

    override suspend fun performAction(
        param: CarrierCountryRequest
    ): CountryContactInfo {
        return findCarrierCompareInfo(param)
    }

    private suspend fun findCarrierCompareInfo(param: CarrierCountryRequest): CountryContactInfo {
        // Fails with an exception when content is null, and first throws NoSuchElementException
        // when no entry matches, so a caller never gets an empty result.
        val foundedCarrier = repo.fetchRoamingInfo(false).content!!.first { item ->
            return@first param.country.matchesContent(item)
        }

        return foundedCarrier.let {
            return@let CountryContactInfo(
                countryName = it.countryName.orEmpty(),
                // The dialing code is shown with a leading '+'
                countryCode = it.countryCode?.let { code ->
                    if (code.startsWith('+')) code else "+".plus(code)
                }.orEmpty(),
                emergencyNumber = it.emergencyNumber.orEmpty(),
                lebaneseEmbassyNumber = it.lebaneseEmbassyNumber.orEmpty(),
                customerServiceHelpLine = it.customerServiceHelpLine,
            )
        }
    }

   class CarrierCountryRequest(val country: DataRoamingCountry)
}
