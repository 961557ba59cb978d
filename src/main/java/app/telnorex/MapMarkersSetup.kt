/*
 * When invoked, rebuilds the store map. It clears the map, turns on the location layer if either
 * location permission is granted, and installs click handlers. It then adds a marker for each
 * store with coordinates and gathers the marker positions into a region for the map-loaded
 * handler.
 */
package app.telnorex

import androidx.core.content.ContextCompat
import app.alfa.bindings.MultiActionLambda
import app.alfa.lambdas.FragmentActionLambda
import app.alfa.lambdas.LambdaDispatcher
import app.map.MapLatLng
import app.map.MapController
import app.map.MapRegion
import com.selnenia.alfa.data.entity.Store

class MapMarkersSetup(val map: MapController, val fragment: TelnoRexMapFragment, val stores: List<Store>) : () -> Unit {
    override fun invoke() {
        map.clear()
        // A result of 0 means PERMISSION_GRANTED, and either permission is enough.
        if (ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == 0 ||
            ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            map.enableMyLocation()
        }
        map.getUiSettings().onChange()
        map.setOnMapClick(FragmentActionLambda(19, fragment))
        val bounds = MapRegion()
        for (store in stores.filter { it.latitude != null && it.longitude != null }) {
            map.addMarker(
                MapLatLng(store.latitude?.toDouble() ?: 0.0, store.longitude?.toDouble() ?: 0.0),
                StoreMarkerInitializer(store)
            )?.let { bounds.points.add(it.position) }
        }
        // This checks the unfiltered list, so the handler is set even when no store had
        // coordinates and bounds has no points.
        if (stores.isNotEmpty()) {
            map.setOnMapLoaded(LambdaDispatcher(14, bounds))
        }
        map.setOnMarkerClick(MultiActionLambda(16, fragment))
    }
}
