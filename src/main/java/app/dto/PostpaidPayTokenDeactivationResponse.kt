/*
 * Holds the message and code description from a token deactivation reply. The Kotlin name
 * codeDescription maps to the JSON key spelled CodeDescirption.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostpaidPayTokenDeactivationResponse(
    @field:Expose @field:SerializedName("Message") val message: String?,
    @field:Expose @field:SerializedName("CodeDescirption") val codeDescription: String?,
)
