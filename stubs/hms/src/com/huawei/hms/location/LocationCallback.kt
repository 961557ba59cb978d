// Stand-in for com.huawei.hms.location.LocationCallback (HMS Location Kit, not on Maven Central).
package com.huawei.hms.location

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}

    open fun onLocationAvailability(locationAvailability: LocationAvailability) {}
}
