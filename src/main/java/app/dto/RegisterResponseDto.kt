/*
 * Carries an access token; Gson does not check Kotlin nullability, so a missing AccessToken leaves
 * it null.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterResponseDto(

        @Expose @SerializedName("AccessToken") var accessToken: String

)
