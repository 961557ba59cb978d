/*
 * Parcelable latitude and longitude pair. writeToParcel writes latitude then longitude as doubles,
 * and LatLngCreator reads them back in that order, so both sides must change together. @JvmField
 * exposes CREATOR as the static field Android looks up.
 */
package app.map

import android.os.Parcel
import android.os.Parcelable

data class MapLatLng(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(latitude)
        writeDouble(longitude)
    }

    companion object {

        @JvmField
        val CREATOR = LatLngCreator()
    }

    class LatLngCreator : Parcelable.Creator<MapLatLng> {

        override fun createFromParcel(parcel: Parcel) = MapLatLng(
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<MapLatLng>(size)
    }
}
