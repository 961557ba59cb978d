package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The subscriber's line as getMsisdnDetails answers it; every field may be absent. lineType 3 is a
 * new user, 7 an active one, 8 a line with push enabled. Msisdn is the line's network record.
 */
data class MsisdnDetails(
    @Expose @SerializedName("Id") val id: Long?,
    @Expose @SerializedName("BundleName") val bundleName: String?,
    @Expose @SerializedName("LineType") val lineType: Int?,
    @Expose @SerializedName("MSISDN") val msisdn: String?,
    @Expose @SerializedName("PlanName") val planName: String?,
    @Expose @SerializedName("Label") val label: String?,
    @Expose @SerializedName("Reference") val reference: String?,
    @Expose @SerializedName("IsVerified") val isVerified: Boolean?,
    @Expose @SerializedName("Description") val description: String?
) {
    /**
     * Keys are capitalized except "isMOT". Every field is nullable, so a response carrying only Result
     * still parses with the rest null.
     */
    data class Msisdn(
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
        val isMot: Boolean?,

        @Expose
        @SerializedName("Result")
        val result: String?
    )
}
