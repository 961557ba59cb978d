/*
 * Holds scratch card details parsed by Gson: days, name, plan, prices with and without VAT, a
 * profile ID and a success flag kept as a string.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The last three fields default to null so Kotlin callers may omit them. Gson does not run these
 * defaults, but absent keys stay null anyway, while a missing Status reads as 0.
 */
data class PrepaidPayScratchCardDetailsResponse(
    @field:Expose @field:SerializedName("Status") val status: Int,
    @field:Expose @field:SerializedName("SCDays") val sCDays: String?,
    @field:Expose @field:SerializedName("SCName") val sCName: String?,
    @field:Expose @field:SerializedName("SCPlan") val sCPlan: String?,
    @field:Expose @field:SerializedName("SCPrice") val sCPrice: String?,
    @field:Expose @field:SerializedName("SCPriceNoVAT") val sCPriceNoVAT: String?,
    @field:Expose @field:SerializedName("SCProfileID") val sCProfileID: String?,
    @field:Expose @field:SerializedName("isSuccess") val isSuccess: String?,
    @field:Expose @field:SerializedName("Number") val number: String? = null,
    @field:Expose @field:SerializedName("SerialNumber") val serialNumber: String? = null,
    @field:Expose @field:SerializedName("PriceUSD") val priceUSD: String? = null,
)
