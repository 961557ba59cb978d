/*
 * Describes a shop device category and parcels it as id, name, image and the ordinal of its
 * ShopDeviceType. The creator maps the ordinal back through ShopDeviceType.values(), so both sides
 * depend on the order of that enum's constants.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ShopDeviceCategory(
    val id: String,
    val name: String,
    val image: String?,
    val type: ShopDeviceType,
) : Parcelable {

    /** The title the device screens show: the category's name. */
    val caption: String get() = name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        // Only the ordinal is stored. Reordering or inserting constants in ShopDeviceType
        // therefore changes which type a parceled value comes back as.
        parcel.writeInt(type.ordinal)
    }

    /** How a shop category's devices are shown: an info page, a list, or both. */
    enum class allCategories {
        INFO,
        LIST,
        BOTH
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopDeviceCategory> {
            override fun createFromParcel(parcel: Parcel): ShopDeviceCategory {
                return ShopDeviceCategory(
                    id = parcel.readString() ?: "",
                    name = parcel.readString() ?: "",
                    image = parcel.readString(),
                    type = ShopDeviceType.values()[parcel.readInt()]
                )
            }

            override fun newArray(size: Int): Array<ShopDeviceCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
