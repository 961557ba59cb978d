/*
 * Holds one store record as received from the API through Gson names, and flattens it into a
 * Parcel and back. writeToParcel and StoreDTOCreator.createFromParcel must visit fields in the
 * same order with the same encoding, because a Parcel carries no field names. Nullable lists and
 * Long ids put an int marker before their data, while strings rely on writeString alone.
 */
package com.selnenia.alfa.data.api.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreDTO(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("latitude") val latitude: String?,
    @Expose @SerializedName("longitude") val longitude: String?,
    @Expose @SerializedName("typeOfService") val typeOfService: List<Long>?,
    @Expose @SerializedName("category") val category: List<Long>?,
    @Expose @SerializedName("phoneNumber") val phoneNumber: String?,
    @Expose @SerializedName("faxNumber") val faxNumber: String?,
    @Expose @SerializedName("contact") val contact: String?,
    @Expose @SerializedName("address") val address: String?,
    @Expose @SerializedName("openingHour") val openingHour: String?,
    @Expose @SerializedName("mobileOpeningHour") val mobileOpeningHour: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("email") val email: String?,
    @Expose @SerializedName("callNumber") val callNumber: String?,
    @Expose @SerializedName("district_Id") val districtId: Long?,
    @Expose @SerializedName("area_Id") val areaId: Long?
) : Parcelable {

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is not used, so the same data is written in every case.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(id)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        // A list is written as 0 for null, or as 1, then its size, then each element. For example,
        // [3, 7] becomes 1, 2, 3, 7, and an empty list becomes 1, 0.
        if (typeOfService == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeOfService.size)
            for (item in typeOfService) {
                parcel.writeLong(item)
            }
        }
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category.size)
            for (item in category) {
                parcel.writeLong(item)
            }
        }
        parcel.writeString(phoneNumber)
        parcel.writeString(faxNumber)
        parcel.writeString(contact)
        parcel.writeString(address)
        parcel.writeString(openingHour)
        parcel.writeString(mobileOpeningHour)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(callNumber)
        // Nullable Longs use the same marker: 0 for null, otherwise 1 followed by the value.
        if (districtId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(districtId)
        }
        if (areaId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(areaId)
        }
    }


    class StoreDTOCreator : Parcelable.Creator<StoreDTO> {
        override fun createFromParcel(parcel: Parcel): StoreDTO {
            val id = parcel.readLong()
            val latitude = parcel.readString()
            val longitude = parcel.readString()
            // The marker decides between null and a list of exactly the written count, so an empty
            // list comes back empty rather than null.
            val typeOfService = if (parcel.readInt() == 0) null else parcel.run {
                val count = readInt()
                ArrayList<Long>(count).apply {
                    for (i in 0 until count) {
                        add(parcel.readLong())
                    }
                }
            }
            val category = if (parcel.readInt() == 0) null else parcel.run {
                val count = readInt()
                ArrayList<Long>(count).apply {
                    for (i in 0 until count) {
                        add(parcel.readLong())
                    }
                }
            }
            val phoneNumber = parcel.readString()
            val faxNumber = parcel.readString()
            val contact = parcel.readString()
            val address = parcel.readString()
            val openingHour = parcel.readString()
            val mobileOpeningHour = parcel.readString()
            val name = parcel.readString()
            val email = parcel.readString()
            val callNumber = parcel.readString()
            // Reading the marker and then the value in one expression keeps the order
            // writeToParcel used.
            val districtId = if (parcel.readInt() == 0) null else parcel.readLong()
            val areaId = if (parcel.readInt() == 0) null else parcel.readLong()
            return StoreDTO(
                id,
                latitude,
                longitude,
                typeOfService,
                category,
                phoneNumber,
                faxNumber,
                contact,
                address,
                openingHour,
                mobileOpeningHour,
                name,
                email,
                callNumber,
                districtId,
                areaId
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(i: Int): Array<StoreDTO?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for the creator. It
         * delegates to the nested StoreDTOCreator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDTO> = StoreDTOCreator()
    }
}
