package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The line key here is "line", not "lineType" as in ServicesCategory.
 */
data class ServicesCollection(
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
    @SerializedName("line")
    val line: Int
)
