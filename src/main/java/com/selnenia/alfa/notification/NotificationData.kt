/*
 * Carries a notification's text fields and optional coordinates across a Parcel; writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package com.selnenia.alfa.notification

import android.os.Parcel
import android.os.Parcelable

class NotificationData(
    val title: String?, val body: String?,
    val launchUrl: String?,
    val latitude: Double?,
    val longitude: Double?
) : Parcelable {
    class NotificationDataCreator : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(body)
        dest.writeString(launchUrl)
        // The flag is written first so that a null coordinate takes no double slot and the reader
        // stays aligned with the stream.
        if (latitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationData> = NotificationDataCreator()
    }
}
