package hmsmodel

import app.map.MapLatLng
import app.map.marker.Marker2
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker

/** A Huawei map marker as the app's Marker2 (app.maps.MarkerWrapper wraps the Google one). */
class MarkerWrapper(private val marker: Marker) : Marker2 {
    override var position: MapLatLng
        get() = MapLatLng(marker.position.latitude, marker.position.longitude)
        set(value) {
            marker.position = LatLng(value.latitude, value.longitude)
        }

    override val tag: Any?
        get() = marker.tag
}
