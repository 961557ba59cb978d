/*
 * Describes a plan or bundle offer and carries it between Android components as a Parcelable.
 * writeToParcel and createFromParcel must move the fields in the same order and with the same
 * encodings, or every later field is read shifted.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class PlanBundleEntity(
    val id: Long,
    val name: String,
    val image: String?,
    val details: String?,
    val price: String?,
    val isSubscribed: Boolean = false,
    val terms: String?,
    val imageRes: Int? = null,
    val renewalTypeId: Long? = null,
    val relatedServiceId: Long?,
    val lineType: String?,
    val canSubscribeOnline: Boolean = true
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PlanBundleEntity> {
        /**
         * Reads the fields in writeToParcel's order. A null name becomes an empty string, and
         * readValue returns the nullable numbers as boxed values or null.
         */
        override fun createFromParcel(parcel: Parcel) = PlanBundleEntity(
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readByte() != 0.toByte()
        )

        override fun newArray(size: Int) = arrayOfNulls<PlanBundleEntity>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(image)
        out.writeString(details)
        out.writeString(price)
        out.writeByte(if (isSubscribed) 1 else 0)
        out.writeString(terms)
        // writeValue tags each boxed number with its type so that null survives, which writeLong
        // cannot do, and createFromParcel's readValue calls must match it.
        out.writeValue(imageRes)
        out.writeValue(renewalTypeId)
        out.writeValue(relatedServiceId)
        out.writeString(lineType)
        out.writeByte(if (canSubscribeOnline) 1 else 0)
    }
}
