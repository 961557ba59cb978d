/*
 * Holds one catalog entry that Gson reads from JSON: an amount range, display titles in two
 * languages, a sort position and an active flag. Every field is nullable, so a missing key yields
 * null.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * This is a plain class rather than a data class, so instances compare by identity. BigDecimal
 * keeps the amounts exact.
 */
class CatalogItem(
    @field:Expose @field:SerializedName("Code") val code: String?,
    @field:Expose @field:SerializedName("ID") val id: Long?,
    @field:Expose @field:SerializedName("MaxAmount") val maxAmount: BigDecimal?,
    @field:Expose @field:SerializedName("MinAmount") val minAmount: BigDecimal?,
    @field:Expose @field:SerializedName("Amount") val amount: BigDecimal?,
    @field:Expose @field:SerializedName("SortOrder") val sortOrder: Long?,
    @field:Expose @field:SerializedName("Title") val title: String?,
    @field:Expose @field:SerializedName("TitleAr") val titleAr: String?,
    @field:Expose @field:SerializedName("IsActive") val isActive: Boolean?,
)
