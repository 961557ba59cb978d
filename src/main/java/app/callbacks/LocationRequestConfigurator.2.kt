/*
 * Sets up a LocationRequest2 for one high-accuracy fix: updates at most every 1000 ms and no
 * faster than 500 ms, stopping after the first. INSTANCE is a single shared copy that has no
 * fields.
 */
package app.callbacks

import app.location.fetch.LocationRequest2
import kotlin.jvm.internal.Lambda

class LocationRequestConfigurator(arity: Int) : Lambda<Unit>(arity), Function1<LocationRequest2, Unit> {

    override fun invoke(request: LocationRequest2) {
        request.interval = 1000L
        request.fastestInterval = 500L
        request.maxUpdates = 1
        request.priority = LocationRequest2.LocationPriority.HIGH_ACCURACY
    }

    companion object {
        @JvmField
        val INSTANCE: LocationRequestConfigurator = LocationRequestConfigurator(1)
    }
}
