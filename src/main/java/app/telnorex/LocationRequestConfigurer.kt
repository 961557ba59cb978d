/*
 * Applies one fixed setup to a location request: an interval and fastest interval of 5000, high
 * accuracy priority, and a 0.1 smallest displacement.
 */
package app.telnorex

import app.location.fetch.LocationRequest2

object LocationRequestConfigurer : (LocationRequest2) -> Unit {

    override fun invoke(locationRequest: LocationRequest2) {
        locationRequest.interval = 5000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest2.Priority.HIGH_ACCURACY
        locationRequest.smallestDisplacement = 0.1f
    }
}
