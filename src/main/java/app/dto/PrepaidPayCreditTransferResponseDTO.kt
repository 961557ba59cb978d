/*
 * Holds the transfer result text and a general message from a prepaid credit transfer reply.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrepaidPayCreditTransferResponseDTO(
    @field:Expose @field:SerializedName("TransferResponseMessage") val transferResponseMessage: String?,
    @field:Expose @field:SerializedName("Message") val message: String?,
)
