package app.maps

import app.map.MapLatLng
import app.map.marker.Marker2
import com.google.android.gms.maps.model.Marker

public class MarkerWrapper(private val marker: Marker) : Marker2 {
  init {
    // Reaches the remote marker once; fails here when it cannot be reached.
    marker.id
  }

  /**
   * Each read builds a new MapLatLng; a write copies the coordinates into the marker.
   */
  public override var position: MapLatLng
    get() {
      val latLng = marker.position
      return MapLatLng(latLng.latitude, latLng.longitude)
    }
    set(value) {
      marker.position = value.toLatLng()
    }

  public override val tag: Any?
    get() = marker.tag

}
