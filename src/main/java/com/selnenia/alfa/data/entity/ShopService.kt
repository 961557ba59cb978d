/*
 * Describes a purchasable shop service and makes it Parcelable. writeToParcel and the creator
 * handle nine slots in the same order. The nullable relatedServiceId goes through writeValue, and
 * canSubscribeOnline is stored as one byte.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

data class ShopService(
    val id: Long,
    val name: String?,
    val price: String?,
    val image: String?,
    val description: String?,
    val terms: String?,
    val relatedServiceId: Long?,
    val lineType: String?,
    val canSubscribeOnline: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(price)
        dest.writeString(image)
        dest.writeString(description)
        dest.writeString(terms)
        // writeValue tags the value with its type, so null survives the round trip. The matching
        // readValue with a safe cast returns it as a Long or null.
        dest.writeValue(relatedServiceId)
        dest.writeString(lineType)
        // Written as 1 or 0; any non-zero byte reads back as true.
        dest.writeByte(if (canSubscribeOnline) 1 else 0)
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopService> {
            override fun createFromParcel(source: Parcel): ShopService {
                // Kotlin evaluates named arguments in the order they appear at the call site, so
                // this order is the read order and must match the write order above.
                return ShopService(
                    id = source.readLong(),
                    name = source.readString(),
                    price = source.readString(),
                    image = source.readString(),
                    description = source.readString(),
                    terms = source.readString(),
                    relatedServiceId = source.readValue(Long::class.java.classLoader) as? Long,
                    lineType = source.readString(),
                    canSubscribeOnline = source.readByte() != 0.toByte()
                )
            }
            override fun newArray(size: Int): Array<ShopService?> = arrayOfNulls(size)
        }
    }
}
