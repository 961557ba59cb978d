/*
 * Describes one selectable option with display text and a value; the nullable flags read as null,
 * not false, when their keys are absent.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelectOptionDto {

    @Expose
    @SerializedName("Enabled")
    var enabled: Boolean? = null

    @Expose
    @SerializedName("Selected")
    var selected: Boolean? = null

    @Expose
    @SerializedName("Text")
    var text: String? = null

    @Expose
    @SerializedName("Value")
    var value: String? = null

}
