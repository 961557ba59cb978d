/*
 * Wraps the ListAttributes array; the list itself is null when the key is missing.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrepaidListAttributesResponse(
    @field:Expose @field:SerializedName("ListAttributes") val listAttributes: List<PrepaidListAttributeDTO>?,
)
