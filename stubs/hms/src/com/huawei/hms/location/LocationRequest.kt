// Stand-in for com.huawei.hms.location.LocationRequest (HMS Location Kit, not on Maven Central): the request values.
package com.huawei.hms.location

class LocationRequest private constructor() {
    var interval = 3_600_000L
    var fastestInterval = 600_000L
    var priority = 102
    var maxWaitTime = 0L
    var expirationTime = Long.MAX_VALUE
    var numUpdates = Int.MAX_VALUE
    var smallestDisplacement = 0f

    companion object {
        @JvmStatic
        fun create(): LocationRequest = LocationRequest()
    }
}
