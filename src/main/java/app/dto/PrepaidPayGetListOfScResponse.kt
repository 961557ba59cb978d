/*
 * Describes a prepaid type, a card type and a list of selectable cards, each with enabled and
 * selected flags plus display text and a value.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrepaidPayGetListOfScResponse(
    @field:Expose @field:SerializedName("AlfaPrepaidType") val alfaPrepaidType: String?,
    @field:Expose @field:SerializedName("CardType") val cardType: String?,
    @field:Expose @field:SerializedName("ListOfSC") val listOfSc: List<Card>?,
) {
    /**
     * Value is declared non-null, but Gson fills fields without running the constructor, so a
     * missing Value key still leaves null here.
     */
    data class Card(
        @field:Expose @field:SerializedName("Enabled") val enabled: Boolean?,
        @field:Expose @field:SerializedName("Selected") val selected: Boolean?,
        @field:Expose @field:SerializedName("Text") val text: String?,
        @field:Expose @field:SerializedName("Value") val value: String,
    )
}
