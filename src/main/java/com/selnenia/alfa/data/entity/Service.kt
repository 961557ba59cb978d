/*
 * Represents a service that can only be built from a Parcel. Every property is read in its
 * initializer, so the order of the property declarations is the read order and must match
 * writeToParcel. The two flags travel as ints.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

class Service(source: Parcel):Parcelable {
    /**
     * Property initializers run top to bottom, so moving a declaration reorders the reads.
     */
    val id = source.readLong()
    val name = source.readString()
    val logo = source.readString()
    val image = source.readString()
    val shortDescription = source.readString()
    val description = source.readString()
    val price = source.readString()
    /**
     * Only exactly 1 maps to true; any other int reads as false.
     */
    val enabledFlag = (1==source.readInt())
    val secondaryFlag = (1==source.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeString(image)
        dest.writeString(shortDescription)
        dest.writeString(description)
        dest.writeString(price)
        dest.writeInt(if (enabledFlag) 1 else 0)
        dest.writeInt(if (secondaryFlag) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Service> = object : Parcelable.Creator<Service> {
            // There is no other constructor, so every instance comes through this creator or the
            // Parcel constructor directly.
            override fun createFromParcel(source: Parcel): Service = Service(source)
            override fun newArray(size: Int): Array<Service?> = arrayOfNulls(size)
        }

    }
}
