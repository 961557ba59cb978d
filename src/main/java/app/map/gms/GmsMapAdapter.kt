/*
 * Implements MapController by forwarding each call to one GoogleMap. Camera calls run the given
 * lambda against MapCameraUpdateProvider, cast the result to CameraUpdateResult and pass its
 * camera update to the map, either moving at once or animating. Markers are filled in through a
 * GMSMarkerOptions builder, copied into MarkerOptions and returned in a MarkerWrapper. GoogleMap
 * keeps one listener of each kind, so the paired click setters replace each other, and so do the
 * paired map-loaded setters.
 */
package app.map.gms

import app.map.MapLatLng
import app.map.MapCallback
import app.map.MapController
import app.map.model.CameraUpdate2
import app.map.model.CameraUpdateFactory
import maps.CameraUpdateResult
import maps.MapCameraUpdateProvider
import app.map.gms.marker.GMSMarkerOptions
import app.map.marker.Marker2 as MapMarker
import app.alfa.bindings.MultiActionLambda
import app.alfa.lambdas.FragmentActionLambda
import app.maps.MarkerWrapper
import app.maps.toLatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions

class GmsMapAdapter(
    private val mapDelegate: GoogleMap
) : MapController {
    override fun setMapOptions(update: FragmentActionLambda) {
        // The cast throws ClassCastException unless the lambda returns a CameraUpdateResult. This
        // call moves the camera at once without animating.
        val camUpdate = update(MapCameraUpdateProvider) as CameraUpdateResult
        mapDelegate.moveCamera(camUpdate.cameraUpdate)
    }

    /**
     * Same cast as setMapOptions, but the camera animates instead of jumping.
     */
    override fun setInfoWindowAdapter(update: (CameraUpdateFactory) -> CameraUpdate2) {
        val camUpdate = update(MapCameraUpdateProvider) as CameraUpdateResult
        mapDelegate.animateCamera(camUpdate.cameraUpdate)
    }

    override fun addMarker(
        position: MapLatLng,
        markerSetup: (MapMarker.MarkerBuilder) -> Unit
    ): MapMarker {
        val markerBuilder = GMSMarkerOptions(position)
        // The setup lambda fills the builder first, so its anchor, title, snippet and tag are
        // known before the options are built.
        markerSetup(markerBuilder)

        // The marker anchor is also used as the info window anchor.
        val option = MarkerOptions().apply {
            position(position.toLatLng())
            zIndex(0f)
            // A null icon gives the default marker image. The other fixed values here are not read
            // from the builder, so setup cannot change them.
            icon(null)
            anchor(markerBuilder.anchor.first.toFloat(), markerBuilder.anchor.second.toFloat())
            infoWindowAnchor(markerBuilder.anchor.first.toFloat(), markerBuilder.anchor.second.toFloat())
            title(markerBuilder.title)
            snippet(markerBuilder.snippet)
            draggable(false)
            visible(true)
            flat(false)
            rotation(0f)
            alpha(1f)
        }

        val tag = markerBuilder.tag

        val marker = mapDelegate.addMarker(option)

        // A null result from addMarker is turned into IllegalStateException, so callers never
        // receive a null marker.
        return if (marker != null) {
            marker.tag = tag
            MarkerWrapper(marker)
        } else {
            throw IllegalStateException("no marker")
        }
    }

    override fun clear() {
        mapDelegate.clear()
    }

    override fun setOnMapLoadedListener(listener: () -> Unit) {
        mapDelegate.setOnMapLoadedCallback { listener() }
    }

    override fun setOnMapClickListener(listener: (MapLatLng) -> Unit) {
        mapDelegate.setOnMapClickListener { listener(MapLatLng(it.latitude, it.longitude)) }
    }

    override fun setLocationSource(source: MultiActionLambda) {
        // The source is called with null each time the camera stops moving.
        mapDelegate.setOnCameraIdleListener { source(null) }
    }

    override fun getUiSettings(): MapCallback {
        return heap.UiSettingsAdapter(3, mapDelegate.uiSettings)
    }

    override fun release() {
        mapDelegate.stopAnimation()
    }

    /**
     * Because the lint check is suppressed, location permission must already be granted, or the
     * map throws SecurityException.
     */
    @android.annotation.SuppressLint("MissingPermission")
    override fun enableMyLocation() {
        mapDelegate.isMyLocationEnabled = true
    }

    override fun setOnMarkerClick(listener: (Any?) -> Any?) {
        // Only a listener result equal to true consumes the click. Any other value, null included,
        // lets the map center on the marker and open its info window.
        mapDelegate.setOnMarkerClickListener { listener(MarkerWrapper(it)) == true }
    }

    override fun setOnMapClick(listener: (Any?) -> Any?) {
        mapDelegate.setOnMapClickListener { listener(MapLatLng(it.latitude, it.longitude)) }
    }

    override fun setOnMapLoaded(cameraUpdate: (Any?) -> Any?) {
        mapDelegate.setOnMapLoadedCallback { mapDelegate.moveCamera((cameraUpdate(MapCameraUpdateProvider) as CameraUpdateResult).cameraUpdate) }
    }

    override fun moveCamera(update: CameraUpdateFactory.() -> CameraUpdate2) {
        mapDelegate.moveCamera((MapCameraUpdateProvider.update() as CameraUpdateResult).cameraUpdate)
    }
}
