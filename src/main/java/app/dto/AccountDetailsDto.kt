package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Balance and number are var, so changing them after parsing also changes this data class's equals
 * and hashCode.
 */
data class AccountDetailsDto(

        @Expose @SerializedName("CurrentBalanceValue") var currentBalance: String?,

        @Expose @SerializedName("MobileNumberValue") var mobileNumberValue: String?,

        @Expose @SerializedName("ServiceInformationValue") val serviceInformationValue: List<MyServiceResponse>?,

        @Expose @SerializedName("SubTypeValue") val subTypeValue: String?,

        @Expose @SerializedName("TypeValue") val type: String?

)
