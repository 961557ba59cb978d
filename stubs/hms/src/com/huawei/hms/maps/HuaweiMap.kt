// Stand-in for HMS Map Kit's HuaweiMap (com.huawei.hms.maps, not on Maven Central): the map shown by the
// HMS map fragment; OnMapClickListener hears which point was tapped.
package com.huawei.hms.maps

import com.huawei.hms.maps.model.LatLng

class HuaweiMap {
    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng?)
    }
}
