/*
 * Gson model for a reply's Int Status and Message text, each nullable when missing.
 */
package api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReplyStatusMessage(
    @SerializedName("Status")
    @Expose
    private val status: Int?,
    @SerializedName("Message")
    @Expose
    val message: String?
)
