package N6

import Ka.c_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/** com.google.android.gms.maps.OnMapReadyCallback; a is onMapReady. */
interface b_2 : OnMapReadyCallback {
    fun a(mapController: c_2)

    /**
     * The maps library calls onMapReady, which hands the map straight to a.
     */
    override fun onMapReady(googleMap: GoogleMap) = a(googleMap)
}
