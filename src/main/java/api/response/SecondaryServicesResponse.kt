/*
 * Gson model for a reply listing services, each with its own list of secondaries. Gson fills the
 * outer list with ServiceItem objects, and each ServiceItem fills its ListOfSecondaries with
 * SecondaryItem objects. Any key missing from the JSON leaves the matching property null, so
 * callers must null-check every level. Private properties are still set by Gson through
 * reflection, but code outside the class cannot read them.
 */
package api.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class SecondaryServicesResponse(
    @SerializedName("ListOfSecondaryServiceList")
    @Expose
    val listOfSecondaryServiceList: List<ServiceItem>?
) {
    /**
     * One service entry; dates stay as the raw strings from the JSON, and the discounted price is
     * parsed into a BigDecimal so decimal digits are kept exactly.
     */
    class ServiceItem(
        @SerializedName("BundleValue")
        @Expose
        val bundleValue: String?,
        @SerializedName("ListOfSecondaries")
        @Expose
        val listOfSecondaries: List<SecondaryItem>?,
        @SerializedName("Service")
        @Expose
        val service: String?,
        @SerializedName("ServiceActivationDate")
        @Expose
        private val serviceActivationDate: String?,
        @SerializedName("ServiceCycleDate")
        @Expose
        private val serviceCycleDate: String?,
        @SerializedName("ServiceDeActivationDate")
        @Expose
        private val serviceDeActivationDate: String?,
        @SerializedName("ServiceDiscountedPrice")
        @Expose
        private val serviceDiscountedPrice: BigDecimal?,
        @SerializedName("ServiceState")
        @Expose
        private val serviceState: Int?,
        @SerializedName("ServiceStatus")
        @Expose
        val serviceStatus: String?
    )

    /**
     * One secondary under a service; quota and value are kept as strings, so any arithmetic on
     * them needs the caller to parse them first.
     */
    class SecondaryItem(
        @SerializedName("SecondaryActivationDate")
        @Expose
        private val secondaryActivationDate: String?,
        @SerializedName("SecondaryDeviceType")
        @Expose
        val secondaryDeviceType: String?,
        @SerializedName("SecondaryName")
        @Expose
        private val secondaryName: String?,
        @SerializedName("SecondaryQuota")
        @Expose
        val secondaryQuota: String?,
        @SerializedName("SecondaryState")
        @Expose
        private val secondaryState: Int?,
        @SerializedName("SecondaryStatus")
        @Expose
        val secondaryStatus: String?,
        @SerializedName("SecondaryValue")
        @Expose
        val secondaryValue: String?
    )
}
