/*
 * Status is a primitive Int, so a missing Status reads as 0; the response code stays null.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendPinCodeResponseDto(

        @Expose @SerializedName("Status") var status: Int,

        @Expose @SerializedName("PinRequestResponseCode") var pinRequestResponseCode: String?

)
