/*
 * A name, status and value triple, all strings, used as one element of
 * PrepaidListAttributesResponse.listAttributes.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrepaidListAttributeDTO(
    @field:Expose @field:SerializedName("Name") val name: String?,
    @field:Expose @field:SerializedName("Status") val status: String?,
    @field:Expose @field:SerializedName("Value") val value: String?,
)
