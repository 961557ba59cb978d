/*
 * Holds a titled shop section with an optional description and display order; only the title and
 * description go into the Parcel.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

class ShopSection(
        val title: String,
        val description: String?,
        val displayOrder: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * displayOrder is not written, so a section rebuilt from a Parcel always has a null
     * displayOrder.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = ShopSectionCreator()
    }
    class ShopSectionCreator : Parcelable.Creator<ShopSection> {
        /**
         * A null title becomes an empty string, and displayOrder is passed as null.
         */
        override fun createFromParcel(parcel: Parcel): ShopSection = ShopSection(parcel.readString() ?: "", parcel.readString(), null)
        override fun newArray(size: Int): Array<ShopSection?> = arrayOfNulls(size)
    }
}
