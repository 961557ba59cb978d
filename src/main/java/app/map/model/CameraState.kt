/*
 * Holds the map camera's target point, zoom, tilt and bearing as mutable fields and carries them
 * through a Parcel. writeToParcel puts the target first and then the three floats. The value read
 * for the target is asserted non-null with !!, so a null read throws NullPointerException.
 */
package app.map.model

import Q.l_2
import android.os.Parcel
import android.os.Parcelable
import app.map.MapLatLng

/**
 * The state of the camera of the map: the location the camera points at, its zoom,
 * its tilt and its bearing.
 */
class CameraState : Parcelable {

    var target = MapLatLng(0.0, 0.0)
    var zoom = 0f
    var tilt = 0f
    var bearing = 0f

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(target, flags)
        parcel.writeFloat(zoom)
        parcel.writeFloat(tilt)
        parcel.writeFloat(bearing)
    }

    class CameraStateCreator : Parcelable.Creator<CameraState> {
        override fun createFromParcel(parcel: Parcel): CameraState {
            val state = CameraState()
            state.target = l_2.a(
                parcel,
                MapLatLng::class.java.classLoader,
                MapLatLng::class.java
            )!!
            // These reads must follow writeToParcel's order of zoom, tilt, bearing, since Parcel
            // floats carry no names.
            state.zoom = parcel.readFloat()
            state.tilt = parcel.readFloat()
            state.bearing = parcel.readFloat()
            return state
        }

        override fun newArray(size: Int): Array<CameraState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CameraStateCreator()
    }
}
