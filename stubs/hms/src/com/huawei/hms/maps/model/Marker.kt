// Stand-in for com.huawei.hms.maps.model.Marker (HMS Map Kit, not on Maven Central): a marker on the map.
package com.huawei.hms.maps.model

class Marker(val id: String, var position: LatLng, var tag: Any? = null)
