/*
 * Gson model pairing an Int Status with a Message string, both null when absent.
 */
package api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class IntegerStatusMessage(
    @SerializedName("Status")
    @Expose
    private val status: Int?,
    @SerializedName("Message")
    @Expose
    val message: String?
)
