/*
 * Gson model for a reply with a Status integer and a Message string, either possibly null.
 */
package api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActionStatusMessage(
    @SerializedName("Status")
    @Expose
    private val status: Int?,
    @SerializedName("Message")
    @Expose
    val message: String?
)
