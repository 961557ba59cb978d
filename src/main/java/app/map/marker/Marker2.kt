package app.map.marker

import app.map.MapLatLng

/**
 * A marker placed on the map, the same for both map providers (MarkerWrapper wraps the Google
 * one, hmsmodel.MarkerWrapper the Huawei one).
 */
interface Marker2 {
    var position: MapLatLng
    val tag: Any?

    /**
     * What a caller sets up before MapController.addMarker builds the marker; the anchor is used
     * for both the marker and its info window.
     */
    interface MarkerBuilder {
        var anchor: Pair<Double, Double>
        var title: String?
        var snippet: String?
        var tag: Any?
    }
}
