// Stand-in for com.huawei.hms.maps.model.LatLng (HMS Map Kit, not on Maven Central): a point in degrees.
package com.huawei.hms.maps.model

class LatLng(val latitude: Double, val longitude: Double)
