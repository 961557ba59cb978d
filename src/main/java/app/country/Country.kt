/*
 * Country entry that Android can pass through a Parcel, such as the list placed in a picker
 * dialog's arguments; its toString gives the "name (code)" label shown and searched in the list.
 */
package app.country

import android.os.Parcel
import android.os.Parcelable

data class Country(
    val code: String,
    val countryName: String?,
    val sortOrder: Int?,
    val countryISOCode: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in the
     * same order; sortOrder goes through writeValue so a null survives.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(countryName)
        dest.writeValue(sortOrder)
        dest.writeString(countryISOCode)
    }

    override fun toString(): String {
        return "$countryName ($code)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(source: Parcel): Country {
                return Country(
                    source.readString() ?: "",
                    source.readString(),
                    source.readValue(Int::class.java.classLoader) as Int?,
                    source.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }
    }
}
