/*
 * Carries a message and a success indicator string parsed by Gson; each stays null when its key is
 * absent.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageResponse(
    @field:Expose @field:SerializedName("Message") val message: String?,
    @field:Expose @field:SerializedName("SuccessIndicator") val successIndicator: String?,
)
