/*
 * Describes a service category with id, name, image and line type, as a data class that is
 * compared by value.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServicesCategory(
    @Expose
    @SerializedName("id")
    val id: Long,

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("image")
    val image: String?,

    @Expose
    @SerializedName("lineType")
    val lineType: Int
)
