/*
 * Holds a transaction result with status, message, response code, ids and a success indicator, all
 * nullable.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionResponseDto {

    /**
     * Lowercase status, unlike the PascalCase keys beside it; Gson matches names case-sensitively,
     * so a Status key would not fill this field.
     */
    @Expose
    @SerializedName("status")
    var status: Int? = null

    @Expose
    @SerializedName("Message")
    var message: String? = null

    @Expose
    @SerializedName("ResponseCode")
    var responseCode: String? = null

    @Expose
    @SerializedName("TransactionID")
    var transactionId: String? = null

    @Expose
    @SerializedName("SessionId")
    var sessionId: String? = null

    @Expose
    @SerializedName("SuccessIndicator")
    var successIndicator: String? = null

}
