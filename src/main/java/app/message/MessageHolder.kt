/*
 * Holds the JSON "Message" field filled by Gson; it stays null when the field is absent.
 */
package app.message

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageHolder {
    @Expose
    @SerializedName("Message")
    val message: String? = null
}
