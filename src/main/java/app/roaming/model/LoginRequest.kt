/*
 * Request body that sends a session token as AccessToken together with a list of favorite
 * countries.
 */
package app.roaming.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginRequest(
    @SerializedName("AccessToken") @Expose private val sessionToken: String?,
    @SerializedName("Countries") @Expose private val data: List<RoamingFavoritesResponse.FavoriteCountry>?
)
