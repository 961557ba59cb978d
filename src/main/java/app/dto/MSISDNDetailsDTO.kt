package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keys are capitalized except "isMOT". Every field is nullable, so a response carrying only Result
 * still parses with the rest null.
 */
data class MSISDNDetailsDTO(
    @Expose
    @SerializedName("ServiceClass")
    val serviceClass: Int?,

    @Expose
    @SerializedName("Bundle")
    val bundle: String?,

    @Expose
    @SerializedName("MemberType")
    val memberType: Int?,

    @Expose
    @SerializedName("PaymentMethod")
    val paymentMethod: String?,

    @Expose
    @SerializedName("Plan")
    val plan: String?,

    @Expose
    @SerializedName("Status")
    val status: String?,

    @Expose
    @SerializedName("StatusReasonCode")
    val statusReasonCode: String?,

    @Expose
    @SerializedName("isMOT")
    val isMOT: Boolean?,

    @Expose
    @SerializedName("Result")
    val result: String?
)
