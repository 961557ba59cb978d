// Stand-in for com.huawei.hms.maps.HuaweiMap (HMS Map Kit, not on Maven Central): the map shown by the
// HMS map fragment, with the callback interfaces that the app's dispatchers implement.
package com.huawei.hms.maps

import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker

open class HuaweiMap {
    fun interface OnMarkerClickListener {
        /** True when the click was handled, so the map's own marker handling is skipped. */
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng?)
    }
}
