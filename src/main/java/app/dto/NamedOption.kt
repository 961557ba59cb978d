/*
 * Holds a Gson-read name and id. toString returns optionName or empty text, and optionId starts at
 * -1.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NamedOption(
    @Expose
    @SerializedName("name")
    val optionName: String?
) {
    @Expose
    @SerializedName("id")
    val optionId: Long = -1

    override fun toString(): String = optionName ?: ""
}
