package app.map

import app.alfa.bindings.MultiActionLambda
import app.alfa.lambdas.FragmentActionLambda
import app.map.marker.Marker2
import app.map.model.CameraUpdate2
import app.map.model.CameraUpdateFactory

interface MapController {

    fun setMapOptions(callback: FragmentActionLambda)

    fun setInfoWindowAdapter(
        adapter: (CameraUpdateFactory) -> CameraUpdate2
    )

    fun addMarker(
        position: MapLatLng,
        configure: (Marker2.MarkerBuilder) -> Unit
    ): Marker2

    fun clear()

    fun setOnMapLoadedListener(listener: () -> Unit)

    fun setOnMapClickListener(listener: (MapLatLng) -> Unit)

    fun setLocationSource(callback:MultiActionLambda)

    fun getUiSettings() : MapCallback

    fun release()

    /** Shows the user's position; callers check the location permission first. */
    fun enableMyLocation()

    /** A tapped marker is handed to listener. */
    fun setOnMarkerClick(listener: (Any?) -> Any?)

    /** A tapped map position (a MapLatLng) is handed to listener. */
    fun setOnMapClick(listener: (Any?) -> Any?)

    /** Once the map has loaded, the camera moves to the update that cameraUpdate builds. */
    fun setOnMapLoaded(cameraUpdate: (Any?) -> Any?)
}
