/*
 * Parsed by Gson from a tokenization status reply, giving the status, message texts, success code,
 * customer type and token value.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the payment response, status is nullable here, so an absent Status key reads as null
 * instead of 0.
 */
data class PostpaidPayTokenizationStatusResponse(
    @field:Expose @field:SerializedName("Status") val status: Int?,
    @field:Expose @field:SerializedName("Message") val message: String?,
    @field:Expose @field:SerializedName("CodeDescirption") val codeDescirption: String?,
    @field:Expose @field:SerializedName("SuccessCode") val successCode: String?,
    @field:Expose @field:SerializedName("CustomerType") val customerType: String?,
    @field:Expose @field:SerializedName("TokenVal") val tokenVal: String?,
)
