/*
 * Marks or unmarks a roaming country as a favorite. The repository is updated first, then the
 * passed country object is changed in place, and the requested flag is returned. If the repository
 * call throws, the object's flag is left as it was.
 */
package dataroaming

import app.alfa.bindings.DataRoamingRepository
import usecase.BaseUseCase

class DataRoamingChangeFavoriteCountryUseCase(private val repo: DataRoamingRepository) :
    BaseUseCase<DataRoamingChangeFavoriteCountryUseCase.CountryFavoriteParams, Boolean?>() {

    override suspend fun performAction(params: CountryFavoriteParams): Boolean = updateFavorite(params)

    private suspend fun updateFavorite(params: CountryFavoriteParams): Boolean {
        val country = params.country
        repo.updateFavoriteCountries(country.iso, country.label, params.isFavorite)
        country.isFavorite = params.isFavorite
        return params.isFavorite
    }

    class CountryFavoriteParams(val country: DataRoamingCountry, val isFavorite: Boolean)

}
