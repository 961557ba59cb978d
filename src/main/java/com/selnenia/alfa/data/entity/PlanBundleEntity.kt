/*
 * Describes a plan bundle with optional display, renewal and related-service details, and makes it
 * Parcelable. writeToParcel writes twelve slots in constructor order, and PlanBundleEntityCreator
 * reads them back in that order. Adding or reordering a property therefore needs a matching change
 * in both places.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

data class PlanBundleEntity(
        val id: Long,
        val name: String,
        val image: String?,
        val details: String?,
        val price: String?,
        val isSubscribed: Boolean = false,
        val terms: String?,
        val imageRes: Int? = null,
        val renewalTypeId: Long? = null,
        val relatedServiceId: Long? = null,
        val lineType: String? = null,
        val canSubscribeOnline: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(details)
        parcel.writeString(price)
        // Each boolean travels as one byte, 1 for true and 0 for false; the creator treats any
        // non-zero byte as true.
        parcel.writeByte(if (isSubscribed) 1 else 0)
        parcel.writeString(terms)
        // writeValue is used for the nullable numbers because it records a type tag and can carry
        // null, which writeInt and writeLong cannot.
        parcel.writeValue(imageRes)
        parcel.writeValue(renewalTypeId)
        parcel.writeValue(relatedServiceId)
        parcel.writeString(lineType)
        parcel.writeByte(if (canSubscribeOnline) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = PlanBundleEntityCreator()
    }

    class PlanBundleEntityCreator : Parcelable.Creator<PlanBundleEntity> {

        override fun createFromParcel(source: Parcel): PlanBundleEntity {
            return PlanBundleEntity(
                    source.readLong(),
                    source.readString() ?: "",
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readByte() != 0.toByte(),
                    source.readString(),
                    source.readValue(Int::class.java.classLoader) as? Int,
                    source.readValue(Long::class.java.classLoader) as? Long,
                    source.readValue(Long::class.java.classLoader) as? Long,
                    source.readString(),
                    source.readByte() != 0.toByte()
            )
        }

        override fun newArray(size: Int): Array<PlanBundleEntity?> {
            return arrayOfNulls(size)
        }

    }
}
