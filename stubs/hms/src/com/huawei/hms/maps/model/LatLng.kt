// Stand-in for HMS Map Kit's LatLng (com.huawei.hms.maps.model, not on Maven Central): a point on the map.
package com.huawei.hms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
