// Stand-in for com.huawei.hms.location.LocationResult (HMS Location Kit, not on Maven Central).
package com.huawei.hms.location

import android.location.Location

class LocationResult(val locations: List<Location>)
