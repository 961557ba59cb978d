/*
 * Wraps one reply text read from the capitalized "Message" key.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageResponse2(
    @Expose @SerializedName("Message") val message: String?
)
