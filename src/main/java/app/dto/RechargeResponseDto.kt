/*
 * Carries one message string read from the RechargeResponseMessage key; null when absent.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RechargeResponseDto(

        @Expose @SerializedName("RechargeResponseMessage") var rechargeResponseMessage: String?

)
