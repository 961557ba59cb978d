package app.callbacks

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import app.location.fetch.LocationFetcher
import app.map.MapLatLng
import com.selnenia.alfa.features.support.MapActivity
import androidx.core.content.ContextCompat

/** Receives location fetch results for [MapActivity]. */
class MapLocationCallback(
    val activity: MapActivity,
) : LocationFetcher.Listener {

    override fun onError(exception: Exception) {
        activity.showError(activity.getString(2132017533))
    }

    override fun onReady() {
        activity.loadingLayout?.hide()
        activity.showError(activity.getString(2132017533))
    }

    override fun onPermissionDenied() {
        activity.loadingLayout?.hide()
        activity.showError(activity.getString(2132017533))
    }

    override fun onSettingsRefused() {
        activity.loadingLayout?.hide()
        activity.showError(activity.getString(2132017533))
    }

    override fun onLocationChanged(location: Location?) {
        // A null location falls back to 0.0 for both coordinates.
        val latLng = MapLatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
        with(activity) {
            map?.moveCamera { newLatLng(latLng) }
            loadingLayout?.hide()
            // Either fine or coarse permission is enough to show the my-location layer.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                map?.enableMyLocation()
            }
            // Updates stop after the first location handled here.
            locationFetcher?.stopLocationUpdates()
        }
    }
}
