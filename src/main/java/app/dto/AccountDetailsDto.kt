/*
 * Holds an account's details read from JSON keys ending in Value, including nested service and
 * vehicle lists. With Gson's default setup the constructor is never called, because not every
 * parameter has a default, so the null defaults on the last three fields apply only when Kotlin
 * code builds the object.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountDetailsDto(

        @Expose @SerializedName("CurrentBalanceValue") var currentBalance: String?,

        @Expose @SerializedName("MobileNumberValue") var mobileNumber: String?,

        @Expose @SerializedName("ServiceInformationValue") val serviceInformation: List<MyServiceResponse>?,

        @Expose @SerializedName("SubTypeValue") val subType: String?,

        @Expose @SerializedName("TypeValue") val type: String?,

        @Expose @SerializedName("CategoryValue") val category: String? = null,

        @Expose @SerializedName("DisplayNameValue") val displayName: String? = null,

        @Expose @SerializedName("VehiclesValue") val vehicles: List<VehicleDto>? = null

)
