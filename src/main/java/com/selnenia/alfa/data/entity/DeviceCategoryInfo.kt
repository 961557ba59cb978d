/*
 * Holds a title and description pair and flattens it into a Parcel with the title first.
 * DeviceCategoryInfoCreator rebuilds it with two string reads in that same order.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

class DeviceCategoryInfo(val title: String, val description: String):Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceCategoryInfo> = DeviceCategoryInfoCreator()
    }
    class DeviceCategoryInfoCreator: Parcelable.Creator<DeviceCategoryInfo>{
        /**
         * Both reads are asserted non-null, which matches the two non-null properties.
         */
        override fun createFromParcel(parcel: Parcel) = DeviceCategoryInfo(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<DeviceCategoryInfo?> = arrayOfNulls(size)
    }
}
