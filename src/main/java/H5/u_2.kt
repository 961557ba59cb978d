package H5

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * play-services-maps' CameraUpdateFactory; c is its factory: Q newLatLngBounds (no padding), x newLatLng,
 * C the zoom form that is given no zoom, so it moves the centre only.
 */
object u_2 {
    @JvmField
    val c: Factory = Factory

    object Factory {
        fun Q(bounds: LatLngBounds): CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 0)

        fun x(latLng: LatLng): CameraUpdate = CameraUpdateFactory.newLatLng(latLng)

        fun C(latLng: LatLng): CameraUpdate = CameraUpdateFactory.newLatLng(latLng)
    }
}
