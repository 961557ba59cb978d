/*
 * Carries one app listing (id, name, optional images, descriptions, optional price and link) as a
 * Parcelable value that can be passed in Bundles or Intents. writeToParcel and AlfaAppCreator must
 * keep the same field order, because the creator reads each written slot back in sequence.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

data class AlfaApp(val id: Long, val name: String, val logo: String?, val image: String?, val shortDescription: String, val description: String, val price: String?, val appLink: String?): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(logo)
        out.writeString(image)
        out.writeString(shortDescription)
        out.writeString(description)
        out.writeString(price)
        out.writeString(appLink)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlfaApp> = AlfaAppCreator()
    }

    class AlfaAppCreator : Parcelable.Creator<AlfaApp> {
        /**
         * The eight reads match the eight writes above in order. The non-null asserts on name,
         * shortDescription and description throw if those slots were written as null.
         */
        override fun createFromParcel(parcel: Parcel): AlfaApp = AlfaApp(parcel.readLong(), parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AlfaApp?> = arrayOfNulls(size)
    }
}
