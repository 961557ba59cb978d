/*
 * Holds a login reply's access token, profile and line type, read from case-sensitive JSON keys.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResponse(
    @Expose @SerializedName("accesstoken") val accessToken: String?,
    @Expose @SerializedName("Profile") val profile: ProfileDto?,
    @Expose @SerializedName("LineType") val lineType: Int
)
