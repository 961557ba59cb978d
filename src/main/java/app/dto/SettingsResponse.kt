/*
 * Holds app settings read by Gson and compares them by value across all six fields. When Gson
 * builds it through its no-argument constructor, keys missing from the JSON keep the initial
 * values here, so androidForceUpdate starts false and showAlfaApps starts true. An explicit JSON
 * null still overwrites those values with null.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SettingsResponse {

    @Expose
    @SerializedName("android_force_update")
    val androidForceUpdate: Boolean? = false

    @Expose
    @SerializedName("android_version")
    val androidVersion: String? = null

    @Expose
    @SerializedName("chatbot")
    val chatbot: Boolean? = null

    @Expose
    @SerializedName("show_alfa_apps")
    val showAlfaApps: Boolean? = true

    @Expose
    @SerializedName("icon")
    val icon: String? = null

    @Expose
    @SerializedName("splash")
    val splash: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsResponse) return false
        if (androidForceUpdate != other.androidForceUpdate) return false
        if (androidVersion != other.androidVersion) return false
        if (chatbot != other.chatbot) return false
        if (showAlfaApps != other.showAlfaApps) return false
        if (icon != other.icon) return false
        if (splash != other.splash) return false
        return true
    }

    override fun hashCode(): Int {
        // Boolean values hash to 1231 for true and 1237 for false, and null hashes to 0. The
        // defaults trace 1237, 38347, 1188757, 36852698, 1142433638, and then the last step wraps
        // to 1055704410.
        var result = androidForceUpdate.hashCode()
        result = 31 * result + androidVersion.hashCode()
        result = 31 * result + chatbot.hashCode()
        result = 31 * result + showAlfaApps.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + splash.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingsResponseDTO(androidForceUpdate=$androidForceUpdate, androidVersion=$androidVersion, chatbot=$chatbot, showAlfaApps=$showAlfaApps, icon=$icon, splash=$splash)"
    }
}
