/*
 * Gson model for a user's favorite countries. FavoriteCountry is also reused as the Countries
 * payload of LoginRequest.
 */
package app.roaming.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RoamingFavoritesResponse(@SerializedName("RoamingUserFavoriteCountries") @Expose val favoriteCountries: List<FavoriteCountry>?){

    class FavoriteCountry(@SerializedName("Country") @Expose private val country: String?, @SerializedName("CountryID")@Expose val countryId: String?)
}
