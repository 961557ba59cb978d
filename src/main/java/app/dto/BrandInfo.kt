/*
 * Gson model of one brand record. Each field accepts either the capitalised or the lowercase JSON
 * key and writes the capitalised one, and recordId stays 0 when no id is sent.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BrandInfo {
    @Expose
    @SerializedName(value = "Id", alternate = ["id"])
    var recordId: Long = 0

    @Expose
    @SerializedName(value = "Name", alternate = ["name"])
    var recordName: String? = null

    @Expose
    @SerializedName(value = "Alias", alternate = ["alias"])
    var recordAlias: String? = null

    @Expose
    @SerializedName(value = "Logo", alternate = ["logo"])
    var recordLogo: String? = null
}
