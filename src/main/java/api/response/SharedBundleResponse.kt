/*
 * Gson model for a reply that lists shared bundle entries under SharedBundleDetails. Each
 * SharedBundleItem describes one sharing between a main number and a secondary number. All
 * properties stay null when their keys are absent.
 */
package api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SharedBundleResponse(
    @SerializedName("SharedBundleDetails")
    @Expose
    val sharedBundleDetails: List<SharedBundleItem>?
) {
    /**
     * Only the secondary number, product, quota, charging option and request status are public;
     * the main number and MLASCP names are private.
     */
    class SharedBundleItem(
        @SerializedName("MLASCPChgOptionName")
        @Expose
        private val mlaScpChgOptionName: String?,
        @SerializedName("MLASCPName")
        @Expose
        private val mlaScpName: String?,
        @SerializedName("MainNumber")
        @Expose
        private val mainNumber: String?,
        @SerializedName("SecondaryNumber")
        @Expose
        val secondaryNumber: String?,
        @SerializedName("ShareProdChargingOption")
        @Expose
        val shareProdChargingOption: String?,
        @SerializedName("SharedProduct")
        @Expose
        val sharedProduct: String?,
        @SerializedName("SharedQuota")
        @Expose
        val sharedQuota: String?,
        @SerializedName("SharingRequestStatus")
        @Expose
        val sharingRequestStatus: String?
    )
}
