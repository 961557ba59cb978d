/*
 * Models the reply to a postpaid payment request as Gson parses it: status, message texts, success
 * code and transaction ID.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Status is a non-null Int, so when its key is absent Gson leaves it at 0 instead of failing.
 */
data class PostpaidPayRequestPaymentResponse(
    @field:Expose @field:SerializedName("Status") val status: Int,
    @field:Expose @field:SerializedName("Message") val message: String?,
    @field:Expose @field:SerializedName("CodeDescirption") val codeDescirption: String?,
    @field:Expose @field:SerializedName("SuccessCode") val successCode: String?,
    @field:Expose @field:SerializedName("TransactionID") val transactionId: String?,
)
