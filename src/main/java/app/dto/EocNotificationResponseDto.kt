/*
 * Carries one flag; a missing Flag key reads as false, the primitive default.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EocNotificationResponseDto(

        @Expose @SerializedName("Flag") var flag: Boolean

)
