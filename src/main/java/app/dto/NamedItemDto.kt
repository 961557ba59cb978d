/*
 * Holds an id, name and image reference; the empty parentheses on @Expose mean the same as the
 * bare annotation.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NamedItemDto {

    @Expose()
    @SerializedName("Id")
    var id: Long = 0

    @Expose()
    @SerializedName("Name")
    var name: String? = null

    @Expose()
    @SerializedName("Image")
    var image: String? = null

}
