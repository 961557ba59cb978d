/*
 * Holds a Give4Life entry and writes it to a Parcel and reads it back in the fixed order id, name,
 * image, imageRes, description. The nullable Int imageRes needs a presence flag before it, because
 * a plain Int on the parcel has no null marker.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

data class Give4LifeEntry(
    val id: String,
    val name: String?,
    val image: String?,
    val imageRes: Int?,
    val description: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(id)
        out.writeString(name)
        out.writeString(image)
        // A leading 0 marks a missing imageRes, 1 is followed by the value
        if (imageRes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageRes)
        }
        out.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Give4LifeEntry> =
            Give4LifeEntryCreator()
    }

    class Give4LifeEntryCreator : Parcelable.Creator<Give4LifeEntry> {

        override fun createFromParcel(parcel: Parcel): Give4LifeEntry =
            Give4LifeEntry(
                id = parcel.readString()!!,
                name = parcel.readString(),
                image = parcel.readString(),
                imageRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                description = parcel.readString()
            )

        override fun newArray(size: Int): Array<Give4LifeEntry?> =
            arrayOfNulls(size)
    }
}
