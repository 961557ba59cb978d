/*
 * Wraps a prepaid expiry date, kept as the raw string from the JSON.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrepaidExpiry(
    @field:Expose @field:SerializedName("PrepaidExpiryDate") val prepaidExpiryDate: String?,
)
