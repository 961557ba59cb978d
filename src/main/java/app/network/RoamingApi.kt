package app.network

import api.request2.TokenRequest3
import app.roaming.model.CountriesResponse
import app.roaming.model.LoginRequest
import app.roaming.model.RoamingAbroadResponse
import app.roaming.model.RoamingFavoritesResponse
import app.roaming.model.RoamingTipsResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Roaming calls on the WSI host. Each path is "Roaming/<action>": EncryptingInterceptor sends the
 * body to V2/Default and names the action in it.
 */
interface RoamingApi {

    @POST("Roaming/GetAbroadMessage")
    suspend fun getAbroadMessage(@Body request: TokenRequest3): RoamingAbroadResponse

    @POST("Roaming/GetRoamingInfo")
    suspend fun getRoamingInfo(@Body request: TokenRequest3): CountriesResponse

    @POST("Roaming/GetRoamingTips")
    suspend fun getRoamingTips(@Body request: TokenRequest3): RoamingTipsResponse

    @POST("Roaming/GetFavoriteCountries")
    suspend fun getFavoriteCountries(@Body request: TokenRequest3): RoamingFavoritesResponse

    @POST("Roaming/InsertFavoriteCountries")
    suspend fun insertFavoriteCountries(@Body request: LoginRequest)
}
