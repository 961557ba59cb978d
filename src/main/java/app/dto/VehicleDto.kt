/*
 * Gson mappings for vehicle consumption replies, nested three levels deep: vehicle, then details,
 * then sub-details. Every field is nullable.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** One vehicle of the account: its consumption details, each with optional sub-details. */
data class VehicleDto(
        @Expose @SerializedName("DetailsValue") val details: List<VehicleDetailsDto>?
)

/**
 * One detail row. A missing SubDetailsValue leaves subDetails null, not an empty list. Amounts and
 * totals stay unparsed text.
 */
data class VehicleDetailsDto(
        @Expose @SerializedName("AmountValue") val amount: String?,
        @Expose @SerializedName("LabelValue") val label: String?,
        @Expose @SerializedName("TotalValue") val total: String?,
        @Expose @SerializedName("UnitValue") val unit: String?,
        @Expose @SerializedName("IconValue") val icon: String?,
        @Expose @SerializedName("SubDetailsValue") val subDetails: List<SubVehicleDetailsDto>?
)

/**
 * Same keys as VehicleDetailsDto without SubDetailsValue, so the nesting stops at this level.
 */
data class SubVehicleDetailsDto(
        @Expose @SerializedName("AmountValue") val amount: String?,
        @Expose @SerializedName("LabelValue") val label: String?,
        @Expose @SerializedName("TotalValue") val total: String?,
        @Expose @SerializedName("UnitValue") val unit: String?,
        @Expose @SerializedName("IconValue") val icon: String?
)
