/*
 * Holds one service entry and its optional list of nested bundles, and carries both across an
 * Android Parcel. writeToParcel writes every field in constructor order, and each Creator reads
 * the values back in that same order, so the two sides must stay in step. The nullable list and
 * the nullable Int are written as a presence flag followed by the value. Each Bundle is written
 * inside the parent's stream and is read back through Bundle.CREATOR. markSubscribed changes
 * isSubscribed in place; isRenewable is also a var.
 */
package com.selnenia.alfa.data.api.dto

import android.os.Parcel
import android.os.Parcelable
import w8.a_2
import w8.c_2

/**
 * Each property carries the a_2 and c_2 annotations with a key string. Only isSubscribed and
 * isRenewable can change after construction.
 */
data class AlfaServiceDTO(
        @a_2 @c_2("id") val id: Long,
        @a_2 @c_2("name") val name: String?,
        @a_2 @c_2("alias") val alias: String,
        @a_2 @c_2("can_subscribe") val canSubscribe: Boolean,
        @a_2 @c_2("can_unsubscribe") val canUnsubscribe: Boolean,
        @a_2 @c_2("view_only") val viewOnly: Boolean,
        @a_2 @c_2("sub_unsub_action_name") val subUnsubActionName: String?,
        @a_2 @c_2("show_unsub_entry_message") val showUnsubEntryMessage: Boolean,
        @a_2 @c_2("is_managable") val isManagable: Boolean,
        @a_2 @c_2("manage_action_name") val manageActionName: String?,
        @a_2 @c_2("is_subscribed") var isSubscribed: Boolean,
        @a_2 @c_2("is_renewable") var isRenewable: Boolean,
        @a_2 @c_2("price") val price: String?,
        @a_2 @c_2("validity") val validity: String?,
        @a_2 @c_2("require_pin") val requirePin: Boolean,
        @a_2 @c_2("short_description") val shortDescription: String?,
        @a_2 @c_2("description") val description: String?,
        @a_2 @c_2("bundles") val bundles: List<Bundle>?,
        @a_2 @c_2("hasEOC") val hasEOC: Boolean,
        @a_2 @c_2("hasPreferredNumbers") val hasPreferredNumbers: Boolean,
        @a_2 @c_2("numberOfPreferredNumber") val numberOfPreferredNumber: Int?,
        @a_2 @c_2("prepaid_status") val prepaidStatus: String?,
        @a_2 @c_2("postpaid_status") val postpaidStatus: String?,
        @a_2 @c_2("ServiceDeActivationDate") val serviceDeActivationDate: String?,
        @a_2 @c_2("ServiceCycleDate") val serviceCycleDate: String?
): Parcelable {
        // createFromParcel must consume values in exactly the order writeToParcel emits them. A
        // field added, removed or reordered on one side alone shifts every later read.
        class AlfaServiceDTOCreator: android.os.Parcelable.Creator<AlfaServiceDTO> {
                /**
                 * Positional arguments follow constructor order. Booleans come back as true for
                 * any non-zero int. alias is forced non-null because it is always written from a
                 * non-null property.
                 */
                override fun createFromParcel(parcel: Parcel): AlfaServiceDTO = AlfaServiceDTO(
                        parcel.readLong(), parcel.readString(), parcel.readString()!!,
                        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readString(), parcel.readString(), parcel.readInt() != 0,
                        parcel.readString(), parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                                ArrayList<Bundle>(count).apply {
                                        // If the count is 2, two Bundle records follow the count
                                        // and are read back to back. If the count is 0, this
                                        // yields an empty list, not null.
                                        for (i in 0 until count) {
                                                // The parent and its bundles share one parcel, so
                                                // each call advances the same read position.
                                                this.add(Bundle.CREATOR.createFromParcel(parcel))
                                        }
                                }
                        },
                        parcel.readInt() != 0, parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString()
                )

                /**
                 * Slots start as null and are filled by the caller.
                 */
                override fun newArray(size: Int): Array<AlfaServiceDTO?> = arrayOfNulls(size)
        }

        // Sets the flag only. isRenewable and the other fields are unchanged.
        fun markSubscribed() {
                this.isSubscribed = true
        }


        // Nested bundle entry, parcelled on its own or inside the parent's bundle list.
        data class Bundle(
                @a_2 @c_2("name") val name: String?,
                @a_2 @c_2("bundle_name") val bundleName: String?,
                @a_2 @c_2("bundle_value") val bundleValue: String?,
                @a_2 @c_2("price") val price: String?,
                @a_2 @c_2("is_active") val isActive: Boolean,
                @a_2 @c_2("is_renewable") var isRenewable: Boolean,
                @a_2 @c_2("prepaid_bundle_Status") val prepaidStatusBundle: String?,
                @a_2 @c_2("isuShare") val isuShare: Boolean?,
                @a_2 @c_2("telleNexMaxQuota") val telleNexMaxQuota: String?
        ): Parcelable {
                class BundleCreator: Parcelable.Creator<Bundle> {
                        /**
                         * For isuShare, a flag of 0 yields null. Otherwise the next int gives the
                         * value, so 1,1 reads as true and 1,0 reads as false.
                         */
                        override fun createFromParcel(parcel: Parcel): Bundle = Bundle(
                                parcel.readString(), parcel.readString(), parcel.readString(),
                                parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0,
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                                parcel.readString()
                        )

                        override fun newArray(size: Int): Array<Bundle?> = arrayOfNulls(size)
                }

                /**
                 * Returns 0 because no file descriptors are written.
                 */
                override fun describeContents(): Int = 0

                /**
                 * Field order here must match BundleCreator.createFromParcel.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                        writeString(name)
                        writeString(bundleName)
                        writeString(bundleValue)
                        writeString(price)
                        writeInt(if (isActive) 1 else 0)
                        writeInt(if (isRenewable) 1 else 0)
                        writeString(prepaidStatusBundle)
                        // Writes 0 for null and 1 followed by the value otherwise, so a nullable
                        // Boolean takes one or two ints.
                        if (isuShare == null) writeInt(0) else with(writeInt(1)) {
                                writeInt(if (isuShare) 1 else 0)
                        }
                        writeString(telleNexMaxQuota)
                }

                companion object {
                        @JvmField
                        val CREATOR: Parcelable.Creator<Bundle> = BundleCreator()
                }
        }

        override fun describeContents(): Int = 0

        // Writes fields in constructor order. String? values go through writeString, which records
        // null itself, so only the list and the Int? need explicit presence flags.
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeLong(id)
                writeString(name)
                writeString(alias)
                writeInt(if (canSubscribe) 1 else 0)
                writeInt(if (canUnsubscribe) 1 else 0)
                writeInt(if (viewOnly) 1 else 0)
                writeString(subUnsubActionName)
                writeInt(if (showUnsubEntryMessage) 1 else 0)
                writeInt(if (isManagable) 1 else 0)
                writeString(manageActionName)
                writeInt(if (isSubscribed) 1 else 0)
                writeInt(if (isRenewable) 1 else 0)
                writeString(price)
                writeString(validity)
                writeInt(if (requirePin) 1 else 0)
                writeString(shortDescription)
                writeString(description)
                // With two bundles this writes 1, then 2, then both bundle records. With null it
                // writes only 0, and the reader then skips the count.
                if (bundles == null) writeInt(0) else with(writeInt(1)) {
                        writeInt(bundles!!.count())
                        bundles.forEach { it.writeToParcel(parcel, flags) }
                }
                writeInt(if (hasEOC) 1 else 0)
                writeInt(if (hasPreferredNumbers) 1 else 0)
                // A value of 5 is written as 1,5 and null is written as 0, matching the reader's
                // flag check.
                if (numberOfPreferredNumber == null) writeInt(0) else with(writeInt(1)) {
                        writeInt(numberOfPreferredNumber!!)
                }
                writeString(prepaidStatus)
                writeString(postpaidStatus)
                writeString(serviceDeActivationDate)
                writeString(serviceCycleDate)
        }

        companion object {
                /**
                 * This is the entry point the framework uses to rebuild AlfaServiceDTO from a
                 * parcel.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<AlfaServiceDTO> = AlfaServiceDTOCreator()
        }
}
