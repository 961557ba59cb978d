/*
 * Parcelable region made of optional start and end points plus a list of points. writeToParcel
 * writes start, end, then points, and MapRegionCreator reads them back in the same order, so the
 * two must be changed together.
 */
package app.map

import android.os.Parcel
import android.os.Parcelable
import Q.l_2

class MapRegion : Parcelable {

    var start: MapLatLng? = null
    var end: MapLatLng? = null

    /**
     * Because this is a val, the creator fills this same list in place through readTypedList.
     */
    val points = ArrayList<MapLatLng>()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(start, flags)
        writeParcelable(end, flags)
        writeTypedList(points)
    }

    class MapRegionCreator : Parcelable.Creator<MapRegion> {

        override fun createFromParcel(parcel: Parcel) = MapRegion().apply {
            start = l_2.a(
                parcel,
                MapLatLng::class.java.classLoader,
                MapLatLng::class.java
            )
            end = l_2.a(
                parcel,
                MapLatLng::class.java.classLoader,
                MapLatLng::class.java
            )
            parcel.readTypedList(points, MapLatLng.CREATOR)
        }

        override fun newArray(size: Int) = arrayOfNulls<MapRegion>(size)
    }

    companion object {

        @JvmField
        val CREATOR = MapRegionCreator()
    }
}
