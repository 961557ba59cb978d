/*
 * Implements the map container on Play services maps, creating SupportMapFragment instances and
 * adapting their map-ready callback to MapController. The resolver reaches this class only through
 * newInstanceIfAvailable, which checks the Play services status before constructing it.
 * createMapFragment copies every option field into GoogleMapOptions, converting the map type,
 * camera and bounds into Play services types.
 */
package com.ixvadex.modules.mapcontainer.gms

import android.content.Context
import androidx.fragment.app.Fragment
import com.ixvadex.modules.mapcontainer.view.MapOptions as GeometryType
import com.ixvadex.modules.mapcontainer.view.MapType
import app.map.MapController
import app.maps.CallbackAdapter
import app.maps.toLatLng
import app.maps.toLatLngBounds
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.ixvadex.modules.mapcontainer.PlatformMapContainer

internal class GMSPlatformMapContainer : PlatformMapContainer {

    /**
     * The cast throws for any fragment that is not a SupportMapFragment; CallbackAdapter wraps the
     * callback as the map-ready listener.
     */
    override fun getMapAsync(mapFragment: Fragment, callback: (MapController) -> Unit) {
        (mapFragment as SupportMapFragment).getMapAsync(CallbackAdapter(callback))
    }

    override fun createMapFragment(geometryType: GeometryType): Fragment {
        return SupportMapFragment.newInstance(
            GoogleMapOptions().apply {
                minZoomPreference(geometryType.minZoom)
                maxZoomPreference(geometryType.maxZoom)
                mapType(
                    when (geometryType.mapType) {
                        // No map type requested
                        null -> -1
                        // Each MapType maps onto the GoogleMap constant of the same name.
                        MapType.NONE -> GoogleMap.MAP_TYPE_NONE
                        MapType.NORMAL -> GoogleMap.MAP_TYPE_NORMAL
                        MapType.SATELLITE -> GoogleMap.MAP_TYPE_SATELLITE
                        MapType.TERRAIN -> GoogleMap.MAP_TYPE_TERRAIN
                        MapType.HYBRID -> GoogleMap.MAP_TYPE_HYBRID
                    }
                )
                camera(
                    geometryType.camera?.let { camera ->
                        CameraPosition(
                            camera.target.toLatLng(),
                            camera.zoom,
                            camera.tilt,
                            camera.bearing
                        )
                    }
                )
                compassEnabled(geometryType.compassEnabled)
                mapToolbarEnabled(geometryType.mapToolbarEnabled)
                liteMode(geometryType.liteMode)
                zoomControlsEnabled(geometryType.zoomControlsEnabled)
                rotateGesturesEnabled(geometryType.rotateGesturesEnabled)
                scrollGesturesEnabled(geometryType.scrollGesturesEnabled)
                tiltGesturesEnabled(geometryType.tiltGesturesEnabled)
                zoomGesturesEnabled(geometryType.zoomGesturesEnabled)
                // These bounds limit where the camera target may move; when the options set none,
                // null is passed.
                latLngBoundsForCameraTarget(geometryType.latLngBounds?.toLatLngBounds())
            }
        )
    }

    /**
     * Carries no options, so the fragment uses SupportMapFragment's own defaults.
     */
    override fun createDefaultMapFragment(): Fragment = SupportMapFragment()

    companion object {
        // @JvmStatic puts a static method on this class, which lets the resolver's getMethod find
        // it and call it with a null receiver.
        @JvmStatic
        fun newInstanceIfAvailable(context: Context): PlatformMapContainer? {
            val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            )
            // A service that is updating or needs a version update still yields a container, so
            // such devices count as supported. Any other status returns null, and the resolver
            // tries the next platform.
            return when (status) {
                ConnectionResult.SUCCESS, ConnectionResult.SERVICE_UPDATING,
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> GMSPlatformMapContainer()
                else -> null
            }
        }
    }
}
