/*
 * Gson model whose Status is read as a Long, paired with a Message string.
 */
package api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LongStatusMessage(
    @SerializedName("Status")
    @Expose
    private val status: Long?,
    @SerializedName("Message")
    @Expose
    val message: String?
)
