package app.maps

import app.map.LatLng2
import app.markers.Marker2
import com.google.android.gms.maps.model.Marker

public class MarkerWrapper(private val marker: Marker) : Marker2 {
  init {
    // Reaches the remote marker once; fails here when it cannot be reached.
    marker.id
  }

  /**
   * Each read builds a new LatLng2; a write copies the coordinates into the marker.
   */
  public override var position: LatLng2
    get() {
      val latLng = marker.position
      return LatLng2(latLng.latitude, latLng.longitude)
    }
    set(value) {
      marker.position = value.toLatLng()
    }

  public override val tag: Any?
    get() = marker.tag

}
