/*
 * Holds one notification number string from Gson, which stays null when the key is absent.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationInfo {
    @Expose
    @SerializedName("NotificationNumberValue")
    var notificationNumber: String? = null
}
