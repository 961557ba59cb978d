/*
 * Holds a device entry that can pass through an Android Parcel. writeToParcel and createFromParcel
 * must keep the same field order, because the parcel stores its values by position only.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

class DeviceItem(
    val id: String,
    val name: String,
    val value: String?,
    val body: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(id)
        out.writeString(name)
        out.writeString(value)
        out.writeString(body)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeviceItem> =
            DeviceItemCreator()
    }

    class DeviceItemCreator : Parcelable.Creator<DeviceItem> {

        /**
         * The !! on id, name and body throws if the parcel holds null there. writeToParcel never
         * writes null for these fields, because those properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): DeviceItem =
            DeviceItem(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                value = parcel.readString(),
                body = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<DeviceItem?> =
            arrayOfNulls(size)
    }
}
