/*
 * Holds one category's id, name and icon, read by Gson and passed between Android components as a
 * Parcelable. writeToParcel writes id, name and icon in that order, and the Parcel constructor,
 * called from CREATOR, reads them back in the same order. Any field change must therefore update
 * both.
 */
package app.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreCategory(
    @Expose
    @SerializedName("id")
    val categoryId: Long,

    @Expose
    @SerializedName("name")
    val categoryName: String?,

    @Expose
    @SerializedName("icon")
    val categoryIcon: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreCategory) return false
        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (categoryIcon != other.categoryIcon) return false
        return true
    }

    override fun hashCode(): Int {
        // A null name or icon hashes as 0, so id 7 with both null gives 7, then 217, then 6727.
        var result = categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + categoryIcon.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreCategoryDTO(id=$categoryId, name=$categoryName, icon=$categoryIcon)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(categoryId)
        parcel.writeString(categoryName)
        parcel.writeString(categoryIcon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreCategory> {
            override fun createFromParcel(parcel: Parcel): StoreCategory {
                return StoreCategory(parcel)
            }

            override fun newArray(size: Int): Array<StoreCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
