package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a shop service category with an ID, name, and image.
 *
 * @property id The unique identifier of the shop service category.
 * @property name The name of the shop service category.
 * @property image The image associated with the shop service category.
 *
 */
data class ShopServiceCategory(
    val id : Long,
    val name : String,
    val image : String?
) : Parcelable {

    /**
     * Reads follow the write order: id, name, image. The !! on name only holds because
     * writeToParcel always writes the non-null name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    /**
     * Order must match the Parcel constructor; image may be written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopServiceCategory> {
        override fun createFromParcel(parcel: Parcel): ShopServiceCategory {
            return ShopServiceCategory(parcel)
        }

        override fun newArray(size: Int): Array<ShopServiceCategory?> {
            return arrayOfNulls(size)
        }
    }
}
