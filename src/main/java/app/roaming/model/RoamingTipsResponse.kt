/*
 * Gson model for a list of roaming tips, each with a title and a description. The list stays null
 * when RoamingTips is absent.
 */
package app.roaming.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RoamingTipsResponse {
    @SerializedName("RoamingTips") @Expose var tips: List<RoamingTip>? = null
        private set

    class RoamingTip {
        @SerializedName("Title") @Expose var title: String? = null
            private set
        @SerializedName("Description") @Expose var description: String? = null
            private set
        @SerializedName("Order") @Expose private var order: Int? = null
    }
}
