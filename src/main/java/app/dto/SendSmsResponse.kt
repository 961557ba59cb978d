/*
 * Maps a reply's capitalized Status and Message keys to two nullable strings that are compared by
 * value.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendSmsResponse(
    @Expose
    @SerializedName("Status")
    val status: String?,

    @Expose
    @SerializedName("Message")
    val message: String?
)
