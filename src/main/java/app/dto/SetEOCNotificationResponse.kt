package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike SimpleMessageResponse, this is a data class, so equality compares message by value.
 */
data class SetEOCNotificationResponse(
    @Expose
    @SerializedName("Message")
    val message: String?
)
