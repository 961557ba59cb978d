/*
 * Gson model for a service reply's Int Status and Message, both nullable.
 */
package api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ServiceStatusMessage(
    @SerializedName("Status")
    @Expose
    private val status: Int?,
    @SerializedName("Message")
    @Expose
    val message: String?
)
