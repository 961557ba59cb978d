/*
 * Implements the app's CameraUpdateFactory on top of Google Maps. Each method converts the app's
 * MapRegion or MapLatLng to the Maps type, calls the object read from u_2.c and wraps the returned
 * CameraUpdate in CameraUpdateResult. All three methods share one guard: when u_2.c is null,
 * checkNotNull throws with the "not initialized" message, so that value must be set before any
 * call. A RemoteException is rethrown as the unchecked RuntimeRemoteException.
 */
package maps

import H5.u_2
import android.os.RemoteException
import app.map.MapLatLng
import app.map.MapRegion
import app.map.model.CameraUpdate2
import app.map.model.CameraUpdateFactory
import app.maps.toLatLng
import app.maps.toLatLngBounds
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.RuntimeRemoteException

internal object MapCameraUpdateProvider : CameraUpdateFactory {

    override fun newLatLngBounds(
        region: MapRegion
    ): CameraUpdate2 {
        val latLngBounds = region.toLatLngBounds()

        val result = try {
            // Read afresh on every call rather than cached in this object, so the value present at
            // call time is the one used.
            val cameraUpdateFactory = u_2.c
            Preconditions.checkNotNull(
                cameraUpdateFactory,
                "CameraUpdateFactory is not initialized"
            )
            cameraUpdateFactory.Q(latLngBounds)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        return CameraUpdateResult(result)
    }

    /**
     * Despite the local name on the next line, toLatLng yields a single point, and that point is
     * what x receives.
     */
    override fun newLatLng(latLng: MapLatLng): CameraUpdate2 {
        val latLngBounds = latLng.toLatLng()

        val result =
                try {
                    val cameraUpdateFactory = u_2.c
                    Preconditions.checkNotNull(
                            cameraUpdateFactory,
                            "CameraUpdateFactory is not initialized"
                    )
                    cameraUpdateFactory.x(latLngBounds)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

        return CameraUpdateResult(result)
    }

    override fun newLatLngZoom(latLng: MapLatLng): CameraUpdate2 {
        val latLng = latLng.toLatLng()

        val result = try {
            val cameraUpdateFactory = u_2.c
            Preconditions.checkNotNull(
                cameraUpdateFactory,
                "CameraUpdateFactory is not initialized"
            )
            cameraUpdateFactory.C(latLng)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        return CameraUpdateResult(result)
    }

}
