package app.map.gms.marker

import app.map.MapLatLng
import app.map.marker.Marker2

/**
 * What GmsMapAdapter.addMarker hands to its caller's setup before it builds the Google marker:
 * anchored at the bottom centre, no title, snippet or tag until the setup gives them.
 */
class GMSMarkerOptions(val position: MapLatLng) : Marker2.MarkerBuilder {
    override var anchor: Pair<Double, Double> = 0.5 to 1.0
    override var title: String? = null
    override var snippet: String? = null
    override var tag: Any? = null
}
