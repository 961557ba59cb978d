/*
 * Implements MapController over a HuaweiMap. Both camera methods call the given lambda with
 * CameraUpdateKey and cast the result to HmsCameraUpdate: one animates the camera and the other
 * moves it. Markers are configured through a MarkerBuilderImpl, added with fixed options, tagged
 * and wrapped. The listener methods wrap callbacks in adapters before registering them on the map.
 */
package app.obrora

import app.alfa.bindings.MultiActionLambda
import app.dispatch.CallbackAdapter
import app.dispatch.DispatchAdapter
import app.dispatch.UiCallbackAdapter
import app.alfa.lambdas.FragmentActionLambda
import app.map.MapLatLng
import app.map.MapCallback
import app.map.MapController
import app.map.marker.Marker2
import app.map.model.CameraUpdate2
import app.map.model.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.MarkerOptions
import heap.UiSettingsAdapter
import hmscamera.CameraUpdateKey
import hmscamera.HmsCameraUpdate
import hmsmarker.MarkerBuilderImpl
import hmsmodel.MarkerWrapper
import hmsmodel.toHmsLatLng

class ObroRaController(
    val map: HuaweiMap,
) : MapController {

    override fun setMapOptions(option: MultiActionLambda) {
        // A result that is not an HmsCameraUpdate throws ClassCastException here.
        val hmsCameraUpdate = option.invoke(CameraUpdateKey) as HmsCameraUpdate
        map.animateCamera(hmsCameraUpdate.cameraUpdate)
    }

    override fun setInfoWindowAdapter(handler: Function1<in CameraUpdateFactory, out CameraUpdate2>) {

        // Same cast as setMapOptions, but the camera jumps with no animation.
        val hmsCameraUpdate = handler.invoke(CameraUpdateKey) as HmsCameraUpdate
        map.moveCamera(hmsCameraUpdate.cameraUpdate)

    }

    override fun addMarker(
        latLng: MapLatLng,
        builderAction: Function1<in Marker2.MarkerBuilder, Unit>
    ): Marker2? {

        // The builder action runs before any option is read, so anchor, title, snippet and tag
        // reflect it.
        val builder = MarkerBuilderImpl(latLng).apply(builderAction)

        // One anchor pair, such as (0.5, 1.0), sets both the marker anchor and the info window
        // anchor. The other options are fixed: z-index 0, no icon, not draggable, visible, not
        // flat, no rotation, full opacity. A null result from the map makes this method return
        // null.
        return map.addMarker(
            MarkerOptions()
                .position(latLng.toHmsLatLng())
                .zIndex(0f)
                .icon(null)
                .anchorMarker(builder.anchor.first.toFloat(), builder.anchor.second.toFloat())
                .infoWindowAnchor(builder.anchor.first.toFloat(), builder.anchor.second.toFloat())
                .title(builder.title)
                .snippet(builder.snippet)
                .draggable(false)
                .visible(true)
                .flat(false)
                .rotation(0f)
                .alpha(1f)
        )?.let { hmsMarker ->

            hmsMarker.tag = builder.tag

            MarkerWrapper(hmsMarker)
        }
    }

    override fun clear() = map.clear()

    override fun setOnMapLoadedListener(callback: () -> Unit) = map.setOnMapLoadedCallback(
        DispatchAdapter(callback)
    )

    override fun setOnMapClickListener(callback: (MapLatLng) -> Unit) = map.setOnMapClickListener(
        CallbackAdapter(callback)
    )

    /**
     * The callback is registered as the map's marker-click listener.
     */
    override fun setLocationSource(callback: FragmentActionLambda) = map.setOnMarkerClickListener(
        UiCallbackAdapter(22, callback)
    )

    override fun getUiSettings(): MapCallback = UiSettingsAdapter(3, map.uiSettings)

    /**
     * Turns the map's my-location layer on.
     */
    override fun release() = map.setMyLocationEnabled(true)

}
