/*
 * Parcelable pair of title and subtitle with an optional position. Position is never written, so
 * an unparcelled item always has a null position, and a null title comes back as an empty string.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class ParcelItem : Parcelable {
    val title: String?
    val subtitle: String?
    val position: Int?

    class ParcelItemCreator : Parcelable.Creator<ParcelItem> {
        override fun createFromParcel(parcel: Parcel) =
                ParcelItem(parcel.readString() ?: "", parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<ParcelItem>(size)

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelItemCreator()
    }

    /** A tab item: the id is held as title, the name as subtitle and the icon resource as position. */
    constructor(id: String, name: String, iconRes: Int) : this(title = id, subtitle = name, position = iconRes)

    /**
     * position defaults to null, and createFromParcel relies on that.
     */
    constructor(title: String?, subtitle: String?, position: Int? = null) {
        this.title = title
        this.subtitle = subtitle
        this.position = position
    }
}
