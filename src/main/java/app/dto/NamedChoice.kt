/*
 * Pairs a Gson-read name and id. toString gives the name or empty text, and instances built in
 * code keep id -1.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NamedChoice(
    @field:Expose
    @field:SerializedName("name")
    val choiceName: String?
) {
    @field:Expose
    @field:SerializedName("id")
    val choiceId: Long = -1

    override fun toString(): String = choiceName ?: ""
}
