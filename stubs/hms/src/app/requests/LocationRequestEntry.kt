// Stand-in for the HMS Location Kit's request entry (not on Maven Central): a location request and
// the listener that receives its updates.
package app.requests

import android.location.LocationListener
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest

class LocationRequestEntry(val request: RequestLocationUpdatesRequest?, val listener: LocationListener?)
