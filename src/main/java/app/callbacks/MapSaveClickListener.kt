/*
 * Returns the chosen place to MapActivity's caller. On click it puts the address, which may be
 * null, and a Location holding latLng's coordinates into the result intent under two fixed keys,
 * then sets RESULT_OK and finishes.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Location
import android.view.View
import app.map.MapLatLng
import com.selnenia.alfa.features.support.MapActivity

class MapSaveClickListener(
    val activity: MapActivity,
    val address: Address?,
    val latLng: MapLatLng,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent()
        intent.putExtra("com.selnenia.alfa.features.support.MapActivity__address", address)
        val location = Location("").apply {
            latitude = latLng.latitude
            longitude = latLng.longitude
        }
        intent.putExtra("com.selnenia.alfa.features.support.MapActivity__location", location)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
