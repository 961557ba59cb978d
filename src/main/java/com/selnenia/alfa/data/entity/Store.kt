package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a store with its details.
 *
 * @property id The unique identifier of the store.
 * @property name The name of the store.
 * @property categoryImage The category image of the store, if any.
 * @property address The address of the store.
 * @property latitude The latitude of the store's location.
 * @property longitude The longitude of the store's location.
 * @property openingHoursText The opening hours as text, if any.
 * @property phones List of phone numbers associated with the store
 */
data class Store(
    val id : String,
    val name : String,
    val categoryImage :  String?,
    val address  : String,
    val latitude : Double?,
    val longitude : Double?,
    val openingHoursText : String?,
    val phones  : List<String>
) : Parcelable {
    /**
     * Must mirror writeToParcel field by field. A null id, name or address read from the parcel
     * becomes "" rather than failing. A null phone list becomes an empty list, and a present one
     * is copied by toList().
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.createStringArrayList()?.toList() ?: emptyList()
    )

    /**
     * Keep this order in step with the Parcel constructor, including the two writeValue calls for
     * the coordinates.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(categoryImage)
        parcel.writeString(address)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeString(openingHoursText)
        parcel.writeStringList(phones)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel)
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }
}
