/*
 * Gson model for an error reply's Status number and Message text; status has no public getter.
 */
package api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorStatusMessage(
    @SerializedName("Status")
    @Expose
    private val status: Int?,
    @SerializedName("Message")
    @Expose
    val message: String?
)
