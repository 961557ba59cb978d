/*
 * Carries map display settings through a Parcel: mode flags, gesture toggles, a camera, zoom
 * limits and a bounds region. writeToParcel writes each field in a fixed sequence. Booleans go as
 * single bytes, the map type as an int, the zoom limits as floats, and the camera and bounds as
 * nested parcelables. The Parcel constructor, reached through CREATOR, reads them back in exactly
 * that sequence. Adding, removing or reordering a field means changing both methods together, or
 * every later value is misread. The initializer defaults apply only to objects built with the
 * no-argument constructor.
 */
package com.ixvadex.modules.mapcontainer.view

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import app.map.MapRegion
import com.ixvadex.modules.mapcontainer.view.camera.MapCameraPosition

class MapOptions() : Parcelable {

    var liteMode = false
    var mapToolbarEnabled = false
    var mapType: MapType? = null
    var camera: MapCameraPosition? = null
    var zoomGesturesEnabled = true
    var trafficEnabled = false
    var scrollGesturesEnabled = true
    var tiltGesturesEnabled = true
    var rotateGesturesEnabled = true
    var zoomControlsEnabled = true
    var compassEnabled = true
    var indoorEnabled = false
    var buildingsEnabled = true
    var myLocationEnabled = false
    /**
     * The infinite defaults pass through writeFloat and readFloat unchanged, so an unset limit
     * stays infinite after a round trip.
     */
    var minZoom = Float.NEGATIVE_INFINITY
    var maxZoom = Float.POSITIVE_INFINITY
    var latLngBounds: MapRegion? = null

    constructor(parcel: Parcel) : this() {
        // Each boolean arrives as one byte, and any nonzero byte reads as true, matching the 1 and
        // 0 written below.
        liteMode = parcel.readByte() != 0.toByte()
        mapToolbarEnabled = parcel.readByte() != 0.toByte()
        val mapTypeValue = parcel.readInt()
        // An int with no matching MapType value, such as the -1 written for a null map type,
        // leaves find returning null, so a missing type round-trips as null.
        mapType = MapType.values().find { it.value == mapTypeValue }
        // Returns null when camera was written as null, because writeParcelable records a null
        // marker for it.
        camera = ParcelCompat.readParcelable(parcel, MapCameraPosition::class.java.classLoader, MapCameraPosition::class.java)
        zoomGesturesEnabled = parcel.readByte() != 0.toByte()
        trafficEnabled = parcel.readByte() != 0.toByte()
        scrollGesturesEnabled = parcel.readByte() != 0.toByte()
        tiltGesturesEnabled = parcel.readByte() != 0.toByte()
        rotateGesturesEnabled = parcel.readByte() != 0.toByte()
        zoomControlsEnabled = parcel.readByte() != 0.toByte()
        compassEnabled = parcel.readByte() != 0.toByte()
        indoorEnabled = parcel.readByte() != 0.toByte()
        buildingsEnabled = parcel.readByte() != 0.toByte()
        myLocationEnabled = parcel.readByte() != 0.toByte()
        minZoom = parcel.readFloat()
        maxZoom = parcel.readFloat()
        // Read last because it was written last; like camera, it may be null.
        latLngBounds = ParcelCompat.readParcelable(parcel, MapRegion::class.java.classLoader, MapRegion::class.java)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (liteMode) 1 else 0)
        dest.writeByte(if (mapToolbarEnabled) 1 else 0)
        // -1 marks a missing map type
        dest.writeInt(mapType?.value ?: -1)
        dest.writeParcelable(camera, flags)
        dest.writeByte(if (zoomGesturesEnabled) 1 else 0)
        dest.writeByte(if (trafficEnabled) 1 else 0)
        dest.writeByte(if (scrollGesturesEnabled) 1 else 0)
        dest.writeByte(if (tiltGesturesEnabled) 1 else 0)
        dest.writeByte(if (rotateGesturesEnabled) 1 else 0)
        dest.writeByte(if (zoomControlsEnabled) 1 else 0)
        dest.writeByte(if (compassEnabled) 1 else 0)
        dest.writeByte(if (indoorEnabled) 1 else 0)
        dest.writeByte(if (buildingsEnabled) 1 else 0)
        dest.writeByte(if (myLocationEnabled) 1 else 0)
        dest.writeFloat(minZoom)
        dest.writeFloat(maxZoom)
        dest.writeParcelable(latLngBounds, flags)
    }

    companion object {
        @JvmField
        val CREATOR = MapOptionsCreator()
    }

    class MapOptionsCreator : Parcelable.Creator<MapOptions> {

        override fun createFromParcel(parcel: Parcel): MapOptions {
            return MapOptions(parcel)
        }

        override fun newArray(size: Int): Array<MapOptions?> {
            return arrayOfNulls(size)
        }
    }
}
