/*
 * Holds an offer tile and moves it across a Parcel. The write side and the read side list the
 * fields in the same order. Any change to one side must be made on the other too, or later fields
 * are read from the wrong position.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

data class OfferItem(
    val id: Long,
    val title: String,
    val description: String?,
    val image: String?,
    val backgroundImage: String?,
    val backgroundColor: String?,
    val isOffer: Boolean,
    val navigationType: String?,
    val link: String?,
    val planId: Long?,
    val serviceId: Long?,
    val offerId: Long?,
    val appId: Long?,
    val deviceId: Long?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(backgroundImage)
        parcel.writeString(backgroundColor)
        // The Boolean is written as an Int with 1 for true, and the reader treats any value other
        // than 1 as false.
        parcel.writeInt(if (isOffer) 1 else 0)
        parcel.writeString(navigationType)
        parcel.writeString(link)
        // writeValue records a type tag with each value, so these nullable Long ids can be written
        // as null and read back as null.
        parcel.writeValue(planId)
        parcel.writeValue(serviceId)
        parcel.writeValue(offerId)
        parcel.writeValue(appId)
        parcel.writeValue(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OfferItem> = object : Parcelable.Creator<OfferItem> {
            override fun createFromParcel(parcel: Parcel): OfferItem {
                return OfferItem(
                    id = parcel.readLong(),
                    title = parcel.readString() ?: "",
                    description = parcel.readString(),
                    image = parcel.readString(),
                    backgroundImage = parcel.readString(),
                    backgroundColor = parcel.readString(),
                    isOffer = parcel.readInt() == 1,
                    navigationType = parcel.readString(),
                    link = parcel.readString(),
                    planId = parcel.readValue(Long::class.java.classLoader) as? Long?,
                    serviceId = parcel.readValue(Long::class.java.classLoader) as? Long?,
                    offerId = parcel.readValue(Long::class.java.classLoader) as? Long,
                    appId = parcel.readValue(Long::class.java.classLoader) as? Long?,
                    deviceId = parcel.readValue(Long::class.java.classLoader) as? Long?
                )
            }

            override fun newArray(size: Int): Array<OfferItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
