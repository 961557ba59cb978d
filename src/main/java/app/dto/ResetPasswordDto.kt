/*
 * Carries a status code and message; the nullable status lets an absent Status read as null, not
 * 0.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResetPasswordDto(

        @Expose @SerializedName("Status") var status: Int?,

        @Expose @SerializedName("Message") var message: String?

)
