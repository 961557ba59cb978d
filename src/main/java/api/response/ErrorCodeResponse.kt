/*
 * Gson model holding a single nullable Code string from a reply.
 */
package api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorCodeResponse(
    @SerializedName("Code")
    @Expose
    val code: String?
)
