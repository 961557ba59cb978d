package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The key is lowercase accesstoken, unlike AccessToken in RegisterResponseDto, and matching is
 * case-sensitive.
 */
data class ProfileResponseDto(

        @Expose @SerializedName("Profile") var profile: ProfileDto,

        @Expose @SerializedName("accesstoken") var accessToken: String?

)
