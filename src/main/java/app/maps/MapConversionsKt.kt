package app.maps

import app.map.MapLatLng
import app.map.MapRegion
import kotlin.math.max
import kotlin.math.min
import v6.m_2

public fun MapLatLng.toLatLng(): com.google.android.gms.maps.model.LatLng {
  return com.google.android.gms.maps.model.LatLng(latitude, longitude)
}

/* With both start and end set, the bounds span them and every point; otherwise they span the points alone.
A longitude outside the current span widens whichever side needs the smaller extension. */
public fun MapRegion.toLatLngBounds(): com.google.android.gms.maps.model.LatLngBounds {
  if (start != null && end != null) {
    val startLatLng = start!!.toLatLng()
    val endLatLng = end!!.toLatLng()
    // The library requires start's latitude not to exceed end's.
    var polylineBounds: com.google.android.gms.maps.model.LatLngBounds =
      com.google.android.gms.maps.model.LatLngBounds(startLatLng, endLatLng)
    points.forEach { dataPoint ->
      val pointLatLng: com.google.android.gms.maps.model.LatLng = dataPoint.toLatLng()
      polylineBounds = polylineBounds.including(pointLatLng)
    }
    return polylineBounds
  } else {
    // Infinite start values make the first point's latitude both the minimum and the maximum.
    var latitudeMin: Double = Double.POSITIVE_INFINITY
    var latitudeMax: Double = Double.NEGATIVE_INFINITY
    // NaN marks that no point has been seen yet; the first point sets both sides.
    var westLongitude: Double = Double.NaN
    var eastLongitude: Double = westLongitude
    points.iterator().forEach { dataPoint ->
      val pointLatLng: com.google.android.gms.maps.model.LatLng = dataPoint.toLatLng()
      latitudeMin = min(latitudeMin, pointLatLng.latitude)
      latitudeMax = max(latitudeMax, pointLatLng.latitude)
      val longitude = pointLatLng.longitude
      if (westLongitude.isNaN()) {
        westLongitude = longitude
        eastLongitude = westLongitude
      } else {
        // The span may cross the antimeridian, in which case west is greater than east.
        val inRange = if (westLongitude <= eastLongitude) {
          westLongitude <= longitude && longitude <= eastLongitude
        } else {
          westLongitude <= longitude || longitude <= eastLongitude
        }
        if (!inRange) {
          // Widens the side needing less. Example: west 10, east 20, point -170: west needs 180,
          // east needs 170, so east becomes -170 and the span crosses the antimeridian.
          if ((westLongitude - longitude + 360.0) % 360.0 < (longitude - eastLongitude + 360.0) % 360.0) {
            westLongitude = longitude
          } else {
            eastLongitude = longitude
          }
        }
      }
    }
    // West stays NaN only when points is empty.
    m_2.l("no included points", !westLongitude.isNaN())

    return com.google.android.gms.maps.model.LatLngBounds(
      com.google.android.gms.maps.model.LatLng(latitudeMin, westLongitude),
      com.google.android.gms.maps.model.LatLng(latitudeMax, eastLongitude)
    )
  }

}
