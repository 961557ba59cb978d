/*
 * Models a service response read by Gson: a list of ServiceDetails, each of which may hold its own
 * list of SecondaryDetails, plus a service name and a flag. All three classes compare by value.
 * equals checks each field in turn, and the list fields use List equality, which compares elements
 * in order with their own equals, so two responses match only when every nested detail matches
 * too. hashCode folds the same fields with a multiplier of 31, so equal objects also hash equal.
 * Any field added to a class must go into its equals, hashCode and toString together.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyServiceResponse (
    @Expose
    @SerializedName("ServiceDetailsInformationValue")
    val serviceDetails: List<ServiceDetails>?,

    @field:Expose
    @field:SerializedName("ServiceNameValue")
    val serviceName: String?,

    @Expose
    @SerializedName("ShowARMI")
    val showARMI: Boolean?
) {
    /**
     * Identity returns early, and a null or non-MyServiceResponse other fails the is check. A null
     * field counts as equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyServiceResponse) return false
        if (serviceDetails != other.serviceDetails) return false
        if (serviceName != other.serviceName) return false
        if (showARMI != other.showARMI) return false
        return true
    }

    override fun hashCode(): Int {
        // The nullable hashCode extension returns 0 for null, so a response with all three fields
        // null hashes to 0: 0, then 31*0+0, then 31*0+0. A null list and an empty list hash
        // differently, because an empty list hashes to 1.
        var result = serviceDetails.hashCode()
        result = 31 * result + serviceName.hashCode()
        result = 31 * result + showARMI.hashCode()
        return result
    }

    override fun toString(): String {
        // The labels use the JSON key spelling and a DTO suffix rather than the Kotlin property
        // names, so log text will not match the field names exactly.
        return "MyServiceResponseDTO(serviceDetailsInformationValue=$serviceDetails, serviceNameValue=$serviceName, showARMI=$showARMI)"
    }

    /**
     * Holds one secondary line's bundle, consumption, extra consumption and quota values, all kept
     * as nullable strings exactly as received.
     */
    class SecondaryDetails (
        @Expose
        @SerializedName("BundleNameValue")
        val bundleNameValue: String?,

        @Expose
        @SerializedName("ConsumptionUnitValue")
        val consumptionUnitValue: String?,

        @Expose
        @SerializedName("ConsumptionValue")
        val consumptionValue: String?,

        @Expose
        @SerializedName("ExtraConsumptionAmountUSDValue")
        val extraConsumptionAmountUSDValue: String?,

        @Expose
        @SerializedName("ExtraConsumptionUnitValue")
        val extraConsumptionUnitValue: String?,

        @Expose
        @SerializedName("ExtraConsumptionValue")
        val extraConsumptionValue: String?,

        @Expose
        @SerializedName("QuotaUnitValue")
        val quotaUnitValue: String?,

        @Expose
        @SerializedName("QuotaValue")
        val quotaValue: String?,

        @Expose
        @SerializedName("SecondaryNumberValue")
        val secondaryNumberValue: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The order of the checks does not change the result, but the first mismatch ends the
            // comparison.
            if (other !is SecondaryDetails) return false
            if (bundleNameValue != other.bundleNameValue) return false
            if (consumptionUnitValue != other.consumptionUnitValue) return false
            if (consumptionValue != other.consumptionValue) return false
            if (extraConsumptionAmountUSDValue != other.extraConsumptionAmountUSDValue) return false
            if (extraConsumptionUnitValue != other.extraConsumptionUnitValue) return false
            if (extraConsumptionValue != other.extraConsumptionValue) return false
            if (quotaUnitValue != other.quotaUnitValue) return false
            if (quotaValue != other.quotaValue) return false
            if (secondaryNumberValue != other.secondaryNumberValue) return false
            return true
        }

        override fun hashCode(): Int {
            // Int arithmetic wraps on overflow, so with nine fields the running value often leaves
            // Int range and wraps. This is expected and does not break the equals contract.
            var result = bundleNameValue.hashCode()
            result = 31 * result + consumptionUnitValue.hashCode()
            result = 31 * result + consumptionValue.hashCode()
            result = 31 * result + extraConsumptionAmountUSDValue.hashCode()
            result = 31 * result + extraConsumptionUnitValue.hashCode()
            result = 31 * result + extraConsumptionValue.hashCode()
            result = 31 * result + quotaUnitValue.hashCode()
            result = 31 * result + quotaValue.hashCode()
            result = 31 * result + secondaryNumberValue.hashCode()
            return result
        }

        override fun toString(): String {
            return "SecondaryDetails(" +
                   "bundleNameValue=$bundleNameValue, " +
                   "consumptionUnitValue=$consumptionUnitValue, " +
                   "consumptionValue=$consumptionValue, " +
                   "extraConsumptionAmountUSDValue=$extraConsumptionAmountUSDValue, " +
                   "extraConsumptionUnitValue=$extraConsumptionUnitValue, " +
                   "extraConsumptionValue=$extraConsumptionValue, " +
                   "quotaUnitValue=$quotaUnitValue, " +
                   "quotaValue=$quotaValue, " +
                   "secondaryNumberValue=$secondaryNumberValue" +
                   ")"
        }
    }

    /**
     * Each ServiceDetails carries its own nested secondaryValue list, so its equality and hashing
     * recurse into SecondaryDetails.
     */
    class ServiceDetails (
        @Expose
        @SerializedName("ConsumptionUnitValue")
        val consumptionUnitValue: String?,

        @Expose
        @SerializedName("ConsumptionValue")
        val consumptionValue: String?,

        @Expose
        @SerializedName("DescriptionValue")
        val descriptionValue: String?,

        @Expose
        @SerializedName("ExtraConsumptionAmountUSDValue")
        val extraConsumptionAmountUSDValue: String?,

        @Expose
        @SerializedName("ExtraConsumptionUnitValue")
        val extraConsumptionUnitValue: String?,

        @Expose
        @SerializedName("ExtraConsumptionValue")
        val extraConsumptionValue: String?,

        @Expose
        @SerializedName("PackageUnitValue")
        val packageUnitValue: String?,

        @Expose
        @SerializedName("PackageValue")
        val packageValue: String?,

        @Expose
        @SerializedName("ValidityDateValue")
        val validityDateValue: String?,

        @Expose
        @SerializedName("SecondaryValue")
        val secondaryValue: List<SecondaryDetails>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServiceDetails) return false
            if (consumptionUnitValue != other.consumptionUnitValue) return false
            if (consumptionValue != other.consumptionValue) return false
            if (descriptionValue != other.descriptionValue) return false
            if (extraConsumptionAmountUSDValue != other.extraConsumptionAmountUSDValue) return false
            if (extraConsumptionUnitValue != other.extraConsumptionUnitValue) return false
            if (extraConsumptionValue != other.extraConsumptionValue) return false
            if (packageUnitValue != other.packageUnitValue) return false
            if (packageValue != other.packageValue) return false
            if (validityDateValue != other.validityDateValue) return false
            // List equality calls SecondaryDetails.equals on each pair in order, so the same items
            // in a different order are unequal.
            if (secondaryValue != other.secondaryValue) return false
            return true
        }

        override fun hashCode(): Int {
            var result = consumptionUnitValue.hashCode()
            result = 31 * result + consumptionValue.hashCode()
            result = 31 * result + descriptionValue.hashCode()
            result = 31 * result + extraConsumptionAmountUSDValue.hashCode()
            result = 31 * result + extraConsumptionUnitValue.hashCode()
            result = 31 * result + extraConsumptionValue.hashCode()
            result = 31 * result + packageUnitValue.hashCode()
            result = 31 * result + packageValue.hashCode()
            result = 31 * result + validityDateValue.hashCode()
            // The list's hash combines its elements' hashCode values, so this result relies on
            // SecondaryDetails.hashCode staying consistent with its equals.
            result = 31 * result + secondaryValue.hashCode()
            return result
        }

        override fun toString(): String {
            // The prefix is Details rather than the class name. Nested output from secondaryValue
            // appears as SecondaryDetails(...) entries inside the list's brackets.
            return "Details(" +
                    "consumptionUnitValue=$consumptionUnitValue, " +
                    "consumptionValue=$consumptionValue, " +
                    "descriptionValue=$descriptionValue, " +
                    "extraConsumptionAmountUSDValue=$extraConsumptionAmountUSDValue, " +
                    "extraConsumptionUnitValue=$extraConsumptionUnitValue, " +
                    "extraConsumptionValue=$extraConsumptionValue, " +
                    "packageUnitValue=$packageUnitValue, " +
                    "packageValue=$packageValue, " +
                    "validityDateValue=$validityDateValue, " +
                    "secondaryValue=$secondaryValue" +
                    ")"
        }
    }
}
