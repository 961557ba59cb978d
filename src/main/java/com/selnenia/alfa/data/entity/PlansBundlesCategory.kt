/*
 * Holds a plans and bundles category and parcels its id, name, image and lineType in that order.
 * createFromParcel reads them back in the same order.
 */
package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

data class PlansBundlesCategory(
    val id: Long,
    val name: String,
    val image: String?,
    val imageRes: Int?,
    val lineType: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    // imageRes is not parcelled
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(lineType)
    }

    companion object {

        @JvmField
        val CREATOR = PlansBundlesCategoryCreator()
    }

    class PlansBundlesCategoryCreator : Parcelable.Creator<PlansBundlesCategory> {

        override fun createFromParcel(parcel: Parcel): PlansBundlesCategory =
            PlansBundlesCategory(
                id = parcel.readLong(),
                name = parcel.readString() ?: "",
                image = parcel.readString(),
                imageRes = null,
                lineType = parcel.readString()
            )

        override fun newArray(size: Int): Array<PlansBundlesCategory?> =
            arrayOfNulls(size)
    }
}
