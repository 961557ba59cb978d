// Stand-in for the HMS Location Kit's native network provider (not on Maven Central): hands the
// requests to the platform LocationManager.
package app.providers

import android.annotation.SuppressLint
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.huawei.hms.location.LocationRequest

class LocationRequestProvider(val locationManager: LocationManager) {

    /** The HMS native path; here the platform manager serves it with the request's values. */
    @SuppressLint("MissingPermission")
    fun requestLocationByNative(listener: LocationListener, request: LocationRequest, provider: String, interval: Long, displacement: Float) {
        locationManager.requestLocationUpdates(provider, interval, displacement, listener, Looper.getMainLooper())
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(provider: String, interval: Long, displacement: Float, listener: LocationListener) {
        locationManager.requestLocationUpdates(provider, interval, displacement, listener, Looper.getMainLooper())
    }
}
