package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answer to registering a real-time online payment; a missing Message reads as null.
 */
class RegisterPaymentResponse(
    @Expose @SerializedName("Message") val message: String?
)
