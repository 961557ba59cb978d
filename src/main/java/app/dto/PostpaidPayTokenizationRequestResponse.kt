/*
 * Gson mapping of the postpaid tokenization request reply. Every field is nullable, so an absent
 * key, Status included, reads as null rather than 0.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keys are matched exactly, so "CodeDescirption" must keep this spelling for the message to parse.
 */
data class PostpaidPayTokenizationRequestResponse(
    @field:Expose @field:SerializedName("Status") val status: Int?,
    @field:Expose @field:SerializedName("Message") val message: String?,
    @field:Expose @field:SerializedName("CodeDescirption") val codeDescirption: String?,
    @field:Expose @field:SerializedName("SuccessCode") val successCode: String?,
    @field:Expose @field:SerializedName("AltEmail") val altEmail: String?,
    @field:Expose @field:SerializedName("FirstName") val firstName: String?,
    @field:Expose @field:SerializedName("LastName") val lastName: String?,
    @field:Expose @field:SerializedName("MSISDN") val mSISDN: String?,
    @field:Expose @field:SerializedName("TransactionRef") val transactionRef: String?,
)
