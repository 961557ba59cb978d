package actions

import android.app.Activity
import android.content.Intent
import android.location.Location
import app.map.MapLatLng
import com.selnenia.alfa.features.support.MapActivity

/**
 * Map taps of an activity. Kind 1: the location picker hands the tapped point back as its result,
 * under the key MapActivity.extractLocationFrom reads, and closes.
 */
class ActivityAction(private val kind: Int, private val activity: MapActivity) : (MapLatLng) -> Unit {

    override fun invoke(point: MapLatLng) {
        when (kind) {
            1 -> {
                val location = Location("map").apply {
                    latitude = point.latitude
                    longitude = point.longitude
                }
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("map_location", location))
                activity.finish()
            }
        }
    }
}
