package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike MessageResponse2, this is a data class, so equality compares message by value.
 */
data class SetEocNotificationResponse(
    @Expose
    @SerializedName("Message")
    val message: String
)
