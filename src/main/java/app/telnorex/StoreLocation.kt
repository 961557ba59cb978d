package app.telnorex

import android.location.Location
import com.selnenia.alfa.data.entity.Store

/** The store's coordinates as a Location, or null when latitude or longitude is missing. */
fun Store.toLocation(): Location? {
    val lat = latitude ?: return null
    val lng = longitude ?: return null
    return Location("store").apply {
        latitude = lat
        longitude = lng
    }
}
