/*
 * Gson model reading Status as a Long plus a Message string; only message is public.
 */
package api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LongStatusNotice(
    @SerializedName("Status")
    @Expose
    private val status: Long?,
    @SerializedName("Message")
    @Expose
    val message: String?
)
