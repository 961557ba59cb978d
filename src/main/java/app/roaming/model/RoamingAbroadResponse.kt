/*
 * Gson model for a roaming-abroad notice nested under RoamingAbroadMessage, with title,
 * description, disclaimer and the country it concerns. The message and each of its fields stay
 * null when their keys are missing, and all setters are private.
 */
package app.roaming.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RoamingAbroadResponse {
    @SerializedName("RoamingAbroadMessage") @Expose var message: RoamingAbroadMessage? = null
        private set

    class RoamingAbroadMessage {
        @SerializedName("Title") @Expose var title: String? = null
            private set
        @SerializedName("Description") @Expose var description: String? = null
            private set
        @SerializedName("Disclaimer") @Expose var disclaimer: String? = null
            private set
        @SerializedName("Country") @Expose var country: String? = null
            private set
        @SerializedName("CountryCode") @Expose var countryCode: String? = null
            private set
    }
}
