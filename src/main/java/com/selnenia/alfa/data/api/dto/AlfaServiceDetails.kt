/*
 * Models one service's details as values with hand-written equals, hashCode and toString that
 * cover every constructor property, with hasTelleNexAndSecondaries the only one that can change
 * after construction. Bundles nest inside as a list of Bundle items, and the outer equality, hash
 * and text go through that list and so through each Bundle's own methods. Only Bundle is
 * Parcelable: writeToParcel flattens its nine values in a fixed order and BundleCreator reads them
 * back in that same order, so the two must change together.
 */
package com.selnenia.alfa.data.api.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * Two instances are equal only when every property matches, including the bundles list element by
 * element in order; unlike Bundle, this outer class does not implement Parcelable.
 */
class AlfaServiceDetails(
    val id: Long,
    val name: String?,
    val alias: String,
    val canSubscribe: Boolean,
    val canUnsubscribe: Boolean,
    val viewOnly: Boolean,
    val subUnsubActionName: String?,
    val showUnsubEntryMessage: Boolean,
    val isManagable: Boolean,
    val manageActionName: String?,
    val isSubscribed: Boolean,
    val isRenewable: Boolean,
    val price: String?,
    val validity: String?,
    val requirePin: Boolean,
    val shortDescription: String?,
    val description: String?,
    val bundles: ArrayList<Bundle>?,
    val hasEOC: Boolean,
    val hasPreferredNumbers: Boolean,
    val numberOfPreferredNumber: Int?,
    val prepaidStatus: String?,
    val postpaidStatus: String?,
    val manageActionNameRes: Int?,
    val canHaveTelleNex: Boolean,
    var hasTelleNexAndSecondaries: Boolean
) {
    /**
     * Each Bundle is a value whose nine properties are the same set used by equals, hashCode,
     * toString, writeToParcel and createFromParcel, so a property added here has to be added in
     * all five places.
     */
    class Bundle(
        val name: String?,
        val bundleName: String?,
        val bundleValue: String?,
        val price: String?,
        val isActive: Boolean,
        val isRenewable: Boolean,
        val prepaidStatus: String?,
        val canModify: Boolean,
        private val canHaveTelleNex: Boolean
    ) : Parcelable {

        /**
         * Returning 0 tells the parcel machinery that nothing in a Bundle carries a file
         * descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Identity short-circuits first, then each property is compared in declaration order and
         * the first mismatch returns false; null or any non-Bundle argument is never equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Bundle) return false

            if (name != other.name) return false
            if (bundleName != other.bundleName) return false
            if (bundleValue != other.bundleValue) return false
            if (price != other.price) return false
            if (isActive != other.isActive) return false
            if (isRenewable != other.isRenewable) return false
            if (prepaidStatus != other.prepaidStatus) return false
            if (canModify != other.canModify) return false
            // canHaveTelleNex is private but still counts toward equality, hashing and the parcel.
            if (canHaveTelleNex != other.canHaveTelleNex) return false

            return true
        }

        /**
         * Folds the properties with the multiplier 31, giving null strings 0; for example, with
         * name null the fold starts at 0, so after the first step the result is just bundleName's
         * hash. Equal bundles always hash alike because the same nine properties feed equals.
         */
        override fun hashCode(): Int {
            var result = name?.hashCode() ?: 0
            result = 31 * result + (bundleName?.hashCode() ?: 0)
            result = 31 * result + (bundleValue?.hashCode() ?: 0)
            result = 31 * result + (price?.hashCode() ?: 0)
            result = 31 * result + isActive.hashCode()
            result = 31 * result + isRenewable.hashCode()
            result = 31 * result + (prepaidStatus?.hashCode() ?: 0)
            result = 31 * result + canModify.hashCode()
            result = 31 * result + canHaveTelleNex.hashCode()
            return result
        }

        override fun toString(): String {
            return "Bundle(name=$name, bundleName=$bundleName, bundleValue=$bundleValue, price=$price, isActive=$isActive, isRenewable=$isRenewable, prepaidStatus=$prepaidStatus, canModify=$canModify, canHaveTelleNex=$canHaveTelleNex)"
        }

        /**
         * Writes four strings, two Booleans as 1 or 0, another string, then two more Booleans; the
         * p1 flags are ignored. createFromParcel reads by position, so swapping two writes, say
         * isActive and isRenewable, silently swaps those values on the reading side.
         */
        override fun writeToParcel(dest: Parcel, p1: Int) {
            dest.writeString(name)
            dest.writeString(bundleName)
            dest.writeString(bundleValue)
            dest.writeString(price)
            dest.writeInt(if (isActive) 1 else 0)
            dest.writeInt(if (isRenewable) 1 else 0)
            dest.writeString(prepaidStatus)
            dest.writeInt(if (canModify) 1 else 0)
            dest.writeInt(if (canHaveTelleNex) 1 else 0)
        }
        companion object {
            @JvmField
            val CREATOR:Parcelable.Creator<Bundle> = BundleCreator()

            class BundleCreator : Parcelable.Creator<Bundle> {
                // Reads mirror writeToParcel position by position; a Boolean comes back true for
                // any nonzero int, so the 1 written for true becomes true and 0 becomes false.
                override fun createFromParcel(source: Parcel) = Bundle(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readString(),
                    source.readInt() != 0,
                    source.readInt() != 0
                )

                // Returns an array of the requested size filled with nulls, for callers that
                // unparcel arrays of Bundle.
                override fun newArray(size: Int): Array<Bundle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
    /**
     * bundles uses ArrayList equality, which needs equal size and pairwise Bundle.equals in order;
     * two null lists count as equal, while null and an empty list do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlfaServiceDetails) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (alias != other.alias) return false
        if (canSubscribe != other.canSubscribe) return false
        if (canUnsubscribe != other.canUnsubscribe) return false
        if (viewOnly != other.viewOnly) return false
        if (subUnsubActionName != other.subUnsubActionName) return false
        if (showUnsubEntryMessage != other.showUnsubEntryMessage) return false
        if (isManagable != other.isManagable) return false
        if (manageActionName != other.manageActionName) return false
        if (isSubscribed != other.isSubscribed) return false
        if (isRenewable != other.isRenewable) return false
        if (price != other.price) return false
        if (validity != other.validity) return false
        if (requirePin != other.requirePin) return false
        if (shortDescription != other.shortDescription) return false
        if (description != other.description) return false
        if (bundles != other.bundles) return false
        if (hasEOC != other.hasEOC) return false
        if (hasPreferredNumbers != other.hasPreferredNumbers) return false
        if (numberOfPreferredNumber != other.numberOfPreferredNumber) return false
        if (prepaidStatus != other.prepaidStatus) return false
        if (postpaidStatus != other.postpaidStatus) return false
        if (manageActionNameRes != other.manageActionNameRes) return false
        if (canHaveTelleNex != other.canHaveTelleNex) return false
        if (hasTelleNexAndSecondaries != other.hasTelleNexAndSecondaries) return false

        return true
    }

    /**
     * Uses the same properties as equals so equal objects hash alike; the nullable Int properties
     * add their own value or 0, so numberOfPreferredNumber null and 0 hash the same even though
     * equals tells them apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + alias.hashCode()
        result = 31 * result + canSubscribe.hashCode()
        result = 31 * result + canUnsubscribe.hashCode()
        result = 31 * result + viewOnly.hashCode()
        result = 31 * result + (subUnsubActionName?.hashCode() ?: 0)
        result = 31 * result + showUnsubEntryMessage.hashCode()
        result = 31 * result + isManagable.hashCode()
        result = 31 * result + (manageActionName?.hashCode() ?: 0)
        result = 31 * result + isSubscribed.hashCode()
        result = 31 * result + isRenewable.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (validity?.hashCode() ?: 0)
        result = 31 * result + requirePin.hashCode()
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        // The list hash combines each Bundle's hashCode in order, so the same bundles in another
        // order give a different result.
        result = 31 * result + (bundles?.hashCode() ?: 0)
        result = 31 * result + hasEOC.hashCode()
        result = 31 * result + hasPreferredNumbers.hashCode()
        result = 31 * result + (numberOfPreferredNumber ?: 0)
        result = 31 * result + (prepaidStatus?.hashCode() ?: 0)
        result = 31 * result + (postpaidStatus?.hashCode() ?: 0)
        result = 31 * result + (manageActionNameRes ?: 0)
        result = 31 * result + canHaveTelleNex.hashCode()
        // hasTelleNexAndSecondaries is a var that feeds hashCode. Changing it while the object sits
        // in a HashSet or is a HashMap key leaves it filed under its old hash.
        result = 31 * result + hasTelleNexAndSecondaries.hashCode()
        return result
    }

    /**
     * bundles is rendered through the list's toString, which calls Bundle.toString for each
     * element.
     */
    override fun toString(): String {
        return "AlfaServiceDetails(id=$id, name=$name, alias=$alias, canSubscribe=$canSubscribe, canUnsubscribe=$canUnsubscribe, viewOnly=$viewOnly, subUnsubActionName=$subUnsubActionName, showUnsubEntryMessage=$showUnsubEntryMessage, isManagable=$isManagable, manageActionName=$manageActionName, isSubscribed=$isSubscribed, isRenewable=$isRenewable, price=$price, validity=$validity, requirePin=$requirePin, shortDescription=$shortDescription, description=$description, bundles=$bundles, hasEOC=$hasEOC, hasPreferredNumbers=$hasPreferredNumbers, numberOfPreferredNumber=$numberOfPreferredNumber, prepaidStatus=$prepaidStatus, postpaidStatus=$postpaidStatus, manageActionNameRes=$manageActionNameRes, canHaveTelleNex=$canHaveTelleNex, hasTelleNexAndSecondaries=$hasTelleNexAndSecondaries)"
    }
}
