/*
 * Holds a south-west corner, a north-east corner and a list of points, and carries them through a
 * Parcel so they can be passed between Android components. writeToParcel writes the two corners
 * and then the list, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.ixvadex.modules.mapcontainer.view

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat
import app.map.MapLatLng

class MapLatLngBoundsBuilder() : Parcelable {

    var southWest: MapLatLng? = null

    var northEast: MapLatLng? = null

    /**
     * The reference is fixed, but the list itself is mutable, so callers add points to it in place
     * rather than replacing it.
     */
    val latLngs = arrayListOf<MapLatLng>()

    /**
     * The reads must mirror writeToParcel step for step; a corner that was written as null comes
     * back as null.
     */
    constructor(parcel: Parcel) : this() {
        southWest = ParcelCompat.readParcelable(parcel, MapLatLng::class.java.classLoader, MapLatLng::class.java)
        northEast = ParcelCompat.readParcelable(parcel, MapLatLng::class.java.classLoader, MapLatLng::class.java)
        // Fills the empty list made by the property initializer with the points that were written,
        // using MapLatLng.CREATOR for each element.
        parcel.readTypedList(latLngs, MapLatLng.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(southWest, flags)
        dest.writeParcelable(northEast, flags)
        dest.writeTypedList(latLngs)
    }

    companion object {
        @JvmField
        val CREATOR = MapLatLngBoundsBuilderCreator()
    }

    class MapLatLngBoundsBuilderCreator : Parcelable.Creator<MapLatLngBoundsBuilder> {

        override fun createFromParcel(parcel: Parcel): MapLatLngBoundsBuilder {
            return MapLatLngBoundsBuilder(parcel)
        }

        override fun newArray(size: Int): Array<MapLatLngBoundsBuilder?> {
            return arrayOfNulls(size)
        }
    }
}
