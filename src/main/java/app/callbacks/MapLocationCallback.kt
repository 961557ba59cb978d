/*
 * Turns location fetch outcomes into updates on MapActivity. The four callbacks that carry no
 * location each hide the loading layout and show the same string-resource message. A received
 * location moves the map camera to it, hides loading, turns on the my-location layer when
 * permission allows, and then stops mapController.
 */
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
        activity.loadingLayout?.hideLoading()
        activity.showMessage(activity.getString(2132017533))
    }

    override fun onReady() {
        activity.loadingLayout?.hideLoading()
        activity.showMessage(activity.getString(2132017533))
    }

    override fun onPermissionDenied() {
        activity.loadingLayout?.hideLoading()
        activity.showMessage(activity.getString(2132017533))
    }

    override fun onSettingsRefused() {
        activity.loadingLayout?.hideLoading()
        activity.showMessage(activity.getString(2132017533))
    }

    override fun onLocationChanged(location: Location) {
        val latLng = MapLatLng(location.latitude, location.longitude)
        with(activity) {
            mapPresenterFactory?.moveCamera { newLatLng(latLng) }
            loadingLayout?.hideLoading()
            // Either fine or coarse permission is enough; with neither, the my-location layer is
            // left unchanged.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                mapPresenterFactory?.enableMyLocation()
            }
            mapController?.stop()
        }
    }
}
