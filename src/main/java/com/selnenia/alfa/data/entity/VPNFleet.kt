package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a VPN fleet line.
 *
 * @property phoneNumber The phone number associated with the fleet.
 * @property lineType The type of line used in the fleet.
 * @property extension The extension associated with the fleet.
 * @property creditLimit The credit limit associated with the fleet.
 *
 */
data class VPNFleet (
    val phoneNumber : String,
    val lineType : String,
    val extension : String,
    val creditLimit : String
) : Parcelable {

    /**
     * Every field is read with !!, so a null string at any position throws. writeToParcel only
     * writes the non-null properties, so its own output reads back cleanly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Order must match the Parcel constructor: phoneNumber, lineType, extension, creditLimit.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
        out.writeString(lineType)
        out.writeString(extension)
        out.writeString(creditLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VPNFleet> {
        override fun createFromParcel(parcel: Parcel): VPNFleet {
            return VPNFleet(parcel)
        }

        override fun newArray(size: Int): Array<VPNFleet?> {
            return arrayOfNulls(size)
        }
    }

}
