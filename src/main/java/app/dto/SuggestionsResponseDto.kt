/*
 * Carries a list of suggestion strings, null when Suggestions is missing.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestionsResponseDto(

        @Expose @SerializedName("Suggestions") var suggestions: List<String>?

)
