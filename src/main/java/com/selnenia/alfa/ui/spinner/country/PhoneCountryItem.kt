/*
 * Holds one country entry for a phone country spinner and makes it Parcelable by hand.
 * writeToParcel and the Parcel constructor must handle the four fields in the same order.
 */
package com.selnenia.alfa.ui.spinner.country

import android.os.Parcel
import android.os.Parcelable

data class PhoneCountryItem(
        val code: String,
        val name: String?,
        val callingCode: Int?,
        val countryISOCode: String
) : Parcelable {

    /**
     * Null strings for code or countryISOCode are read back as empty strings. A null callingCode
     * survives, because it is written and read as a boxed value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeValue(callingCode)
        parcel.writeString(countryISOCode)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneCountryItem> {
            override fun createFromParcel(parcel: Parcel): PhoneCountryItem {
                return PhoneCountryItem(parcel)
            }

            override fun newArray(size: Int): Array<PhoneCountryItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Name "France" with code "FR" displays as "France (FR)"; a null name prints as "null (FR)".
     */
    override fun toString(): String = "$name ($code)"
}
