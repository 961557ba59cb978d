/*
 * Sets up a LocationRequest2 for one high-accuracy fix: interval 1000, fastest interval 500 and a
 * single update.
 */
package app.callbacks

import app.location.fetch.LocationRequest2

object LocationRequestConfigurator : (LocationRequest2) -> Unit {

    override fun invoke(request: LocationRequest2) {
        request.apply {
            interval = 1000
            fastestInterval = 500
            numberOfUpdates = 1
            priority = LocationRequest2.Priority.HIGH_ACCURACY
        }
    }
}
