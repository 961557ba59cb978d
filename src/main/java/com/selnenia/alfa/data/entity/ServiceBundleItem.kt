/*
 * Like Service, it can only be built from a Parcel. It reads name, logo, image, terms and a
 * subscription int in declaration order, and writes them back in the same order.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

class ServiceBundleItem(source: Parcel): Parcelable {
    /**
     * A null name becomes an empty string, so name is never null.
     */
    val name = source.readString() ?: ""
    val logo = source.readString()
    val image = source.readString()
    val terms = source.readString()
    /**
     * Only 1 reads as subscribed; writeToParcel emits 1 or 0.
     */
    val isSubscribed = (1==source.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeString(image)
        dest.writeString(terms)
        dest.writeInt(if (isSubscribed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceBundleItem> = object : Parcelable.Creator<ServiceBundleItem> {
            override fun createFromParcel(source: Parcel): ServiceBundleItem = ServiceBundleItem(source)
            override fun newArray(size: Int): Array<ServiceBundleItem?> = arrayOfNulls(size)
        }

    }
}
