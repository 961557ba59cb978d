/*
 * Holds one question and answer pair; each key is accepted in PascalCase or camelCase, and id
 * stays 0 if absent.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FaqItemDto {

    @Expose
    @SerializedName(value = "Id", alternate = ["id"])
    var id: Long = 0

    @Expose
    @SerializedName(value = "Question", alternate = ["question"])
    var question: String? = null

    @Expose
    @SerializedName(value = "Answer", alternate = ["answer"])
    var answer: String? = null

}
