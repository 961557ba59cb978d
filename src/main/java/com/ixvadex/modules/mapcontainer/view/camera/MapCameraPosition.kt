/*
 * Represents a camera position as a target point plus zoom, bearing and tilt, and copies it
 * through a Parcel. writeToParcel writes the target first and then the three floats, and the
 * Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.ixvadex.modules.mapcontainer.view.camera

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import app.map.MapLatLng

class MapCameraPosition() : Parcelable {

    /**
     * The defaults give a zero-valued target and zero zoom, bearing and tilt until a caller or the
     * Parcel constructor overwrites them.
     */
    var target = MapLatLng(0.0, 0.0)
    var zoom = 0f
    var bearing = 0f
    var tilt = 0f

    constructor(parcel: Parcel) : this() {
        // target is non-nullable, so writeToParcel always stores an object here, and !! asserts
        // that when it is read back.
        target = ParcelCompat.readParcelable(parcel, MapLatLng::class.java.classLoader, MapLatLng::class.java)!!
        zoom = parcel.readFloat()
        bearing = parcel.readFloat()
        tilt = parcel.readFloat()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(target, flags)
        parcel.writeFloat(zoom)
        parcel.writeFloat(bearing)
        parcel.writeFloat(tilt)
    }

    companion object {
        @JvmField
        val CREATOR = MapCameraPositionCreator()
    }

    class MapCameraPositionCreator : Parcelable.Creator<MapCameraPosition> {

        override fun createFromParcel(parcel: Parcel): MapCameraPosition {
            return MapCameraPosition(parcel)
        }

        override fun newArray(size: Int): Array<MapCameraPosition?> {
            return arrayOfNulls(size)
        }
    }
}
