/*
 * Lists cards as text and value pairs under a prepaid type, as read by Gson.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key AlfaPrepaidType is exposed under the shorter Kotlin name type.
 */
data class PrepaidPayPostPreGetCardsListResponse(
    @field:Expose @field:SerializedName("AlfaPrepaidType") val type: String?,
    @field:Expose @field:SerializedName("ListOfSC") val listOfSc: List<Item>?,
) {
    data class Item(
        @field:Expose @field:SerializedName("Text") val text: String?,
        @field:Expose @field:SerializedName("Value") val value: String?,
    )
}
