/*
 * Shop service data that can travel in a Parcel. createFromParcel reads the fields back in exactly
 * the order writeToParcel writes them, so both must change together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ShopService(val id: Long, val name: String?, val price: String?, val image: String?, val description: String?, val terms: String?, val relatedServiceId: Long?, val lineType: String?, val canSubscribeOnline: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(price)
        dest.writeString(image)
        dest.writeString(description)
        dest.writeString(terms)
        // writeValue keeps a null relatedServiceId, and readValue with as? Long brings back null
        // for it.
        dest.writeValue(relatedServiceId)
        dest.writeString(lineType)
        // Stored as one byte, 1 for true and 0 for false; any nonzero byte reads back as true.
        dest.writeByte((if (canSubscribeOnline) 1 else 0).toByte())
    }

    companion object CREATOR : Parcelable.Creator<ShopService> {
        override fun createFromParcel(parcel: Parcel): ShopService {
            return ShopService(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readValue(Long::class.java.classLoader) as? Long, parcel.readString(), parcel.readByte() != 0.toByte())
        }

        override fun newArray(size: Int): Array<ShopService?> = arrayOfNulls(size)
    }
}
