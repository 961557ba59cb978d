/*
 * Carries one branch's location and contact data, filled by Gson from the JSON keys on each field
 * and passed between Android components as a Parcelable. writeToParcel lays the fields down in a
 * fixed order, and BranchLocationCreator.createFromParcel reads them back in exactly that order,
 * so the two methods must change together. Nullable strings go through Parcel's own string calls.
 * The two id lists and the two optional Longs each get a leading int flag, 1 for present and 0 for
 * null, which the reader checks before reading anything more.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BranchLocation(
    @Expose
    @SerializedName("id")
    val branchId: Long,

    @Expose
    @SerializedName("latitude")
    val latitude: String?,

    @Expose
    @SerializedName("longitude")
    val longitude: String?,

    @Expose
    @SerializedName("typeOfService")
    val typeOfServiceIds: MutableList<Long>?,

    @Expose
    @SerializedName("category")
    val categoryIds: MutableList<Long>?,

    @Expose
    @SerializedName("phoneNumber")
    val phoneNumber: String?,

    @Expose
    @SerializedName("faxNumber")
    val faxNumber: String?,

    @Expose
    @SerializedName("contact")
    val contact: String?,

    @Expose
    @SerializedName("address")
    val address: String?,

    @Expose
    @SerializedName("openingHour")
    val openingHour: String?,

    @Expose
    @SerializedName("mobileOpeningHour")
    val mobileOpeningHour: String?,

    @Expose
    @SerializedName("name")
    val branchName: String?,

    @Expose
    @SerializedName("email")
    val email: String?,

    @Expose
    @SerializedName("callNumber")
    val callNumber: String?,

    @Expose
    @SerializedName("district_Id")
    val districtId: Long?,

    @Expose
    @SerializedName("area_Id")
    val areaId: Long?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(branchId)
            writeString(latitude)
            writeString(longitude)

            // Inside the with block, this is the Parcel, so writeList(this, ...) passes dest to
            // the two-argument member below. For example, typeOfServiceIds [5, 9] becomes int 1,
            // int 2, long 5, long 9, while null becomes a single int 0.
            writeList(this, typeOfServiceIds)
            writeList(this, categoryIds)

            writeString(phoneNumber)
            writeString(faxNumber)
            writeString(contact)
            writeString(address)
            writeString(openingHour)
            writeString(mobileOpeningHour)
            writeString(branchName)
            writeString(email)
            writeString(callNumber)

            // A districtId of 12 writes int 1 then long 12; null writes only int 0, which the
            // reader maps back to null rather than 0.
            districtId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            areaId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
        }
    }

    // Presence flag, then size and elements
    fun writeList(parcel: Parcel, list: MutableList<Long>?) {
        // An empty list writes 1 then 0 and comes back as an empty list, not null, so empty and
        // null stay distinct across the parcel.
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                parcel.writeLong(item)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class BranchLocationCreator : Parcelable.Creator<BranchLocation> {
        /**
         * source must be non-null, because the !! throws otherwise. Each flag below is read before
         * its payload, so skipping or reordering one read would shift every later field.
         */
        override fun createFromParcel(source: Parcel?): BranchLocation? {
            val branchId = source!!.readLong()
            val latitude = source.readString()
            val longitude = source.readString()

            var typeOfServiceIds: MutableList<Long>? = null
            val hasTypeOfServiceIds = source.readInt()
            if (hasTypeOfServiceIds != 0) {
                typeOfServiceIds = readList(source)
            }

            var categoryIds: MutableList<Long>? = null
            val hasCategoryIds = source.readInt()
            if (hasCategoryIds != 0) {
                categoryIds = readList(source)
            }

            val phoneNumber = source.readString()
            val faxNumber = source.readString()
            val contact = source.readString()
            val address = source.readString()
            val openingHour = source.readString()
            val mobileOpeningHour = source.readString()
            val branchName = source.readString()
            val email = source.readString()
            val callNumber = source.readString()

            val districtId = if (source.readInt() != 0) source.readLong() else null
            val areaId = if (source.readInt() != 0) source.readLong() else null

            return BranchLocation(
                branchId,
                latitude,
                longitude,
                typeOfServiceIds,
                categoryIds,
                phoneNumber,
                faxNumber,
                contact,
                address,
                openingHour,
                mobileOpeningHour,
                branchName,
                email,
                callNumber,
                districtId,
                areaId
            )
        }

        override fun newArray(size: Int): Array<BranchLocation?>? {
            return arrayOfNulls(size)
        }

        /**
         * Reads only the size and the elements, since the caller has already consumed the presence
         * flag. A size of 0 yields an empty list.
         */
        fun readList(parcel: Parcel): MutableList<Long> {
            val size = parcel.readInt()
            val list = ArrayList<Long>(size)
            for (i in 0 until size) {
                list.add(parcel.readLong())
            }
            return list
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BranchLocation> = BranchLocationCreator()
    }
}
