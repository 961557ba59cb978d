package com.selnenia.alfa.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents information about a specific service bundle.
 *
 * @property name The name of the bundle entry. This may be null if the name is unknown.
 * @property value The value of the bundle entry. This may be null if the value is unknown.
 * @property displayName The display name of the service bundle. This may be null if the display name is unknown.
 * @property overridingAlias An overriding alias. This may be null if the alias is unknown.
 *
 */
data class ServiceBundleInfo(
    val name : String?,
    val value: String?,
    val displayName : String?,
    val overridingAlias: String?

) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them; any change to one method must
     * be mirrored in the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {}


    /**
     * All four fields may be null, and writeString keeps null, so a null value is read back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(displayName)
        parcel.writeString(overridingAlias)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object must be named CREATOR so the Parcelable framework can find it.
     */
    companion object CREATOR : Parcelable.Creator<ServiceBundleInfo>{
        override fun createFromParcel(parcel: Parcel): ServiceBundleInfo {
            return ServiceBundleInfo(parcel)
        }


        override fun newArray(size: Int): Array<ServiceBundleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
