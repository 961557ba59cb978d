/*
 * Pairs a URL with its active flag, read from the capitalized Url and IsActive keys.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UrlStatus(
    @Expose @SerializedName("Url") val url: String?,
    @Expose @SerializedName("IsActive") val isActive: Boolean
)
