/*
 * Holds four device choices and parcels them by hand so they can travel as a navigation argument
 * between the settings screens.
 */
package com.selnenia.alfa.features.settings

import android.os.Parcel
import android.os.Parcelable

class DeviceSettingsInputModel(val type: String, val device: String,
                               val brand: String, val model: String
) : Parcelable {

    /**
     * The order type, device, brand, model must match createFromParcel's reads, or fields swap
     * silently.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(device)
        out.writeString(brand)
        out.writeString(model)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<DeviceSettingsInputModel> {
        override fun createFromParcel(parcel: Parcel): DeviceSettingsInputModel {
            // The reads use !!, which is not a problem here because writeToParcel only writes the
            // non-null constructor strings.
            return DeviceSettingsInputModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(i: Int): Array<DeviceSettingsInputModel?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceSettingsInputModel> = ParcelCreator()
    }
}
