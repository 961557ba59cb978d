/*
 * Holds one store category from the API, read by Gson through the serialized names and passed
 * between Android components as a Parcelable.
 */
package com.selnenia.alfa.data.api.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoreCategoryDTO(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("icon") val icon: String?
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: id, name, icon. Any change to one side must be
     * matched on the other.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeString(icon)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoreCategoryDTO> =
            object : Parcelable.Creator<StoreCategoryDTO> {
                override fun createFromParcel(source: Parcel): StoreCategoryDTO =
                    StoreCategoryDTO(source)

                override fun newArray(size: Int): Array<StoreCategoryDTO?> = arrayOfNulls(size)
            }
    }
}
