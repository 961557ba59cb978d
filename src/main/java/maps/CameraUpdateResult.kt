package maps

import app.map.model.CameraUpdate2
import com.google.android.gms.maps.CameraUpdate

/**
 * Wraps a Google Maps camera update.
 */
class CameraUpdateResult internal constructor(val cameraUpdate: CameraUpdate) :
    CameraUpdate2
