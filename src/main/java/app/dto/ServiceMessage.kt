/*
 * Holds a typed message tied to a service alias and section, with all four fields as nullable
 * strings from lowercase keys.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceMessage(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("alias") val alias: String?,
    @Expose @SerializedName("section") val section: String?,
    @Expose @SerializedName("message") val message: String?
)
