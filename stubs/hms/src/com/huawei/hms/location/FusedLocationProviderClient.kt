// Stand-in for the HMS fused location client (HMS Location Kit, not on Maven Central). This host has no HMS Core,
// so a request for updates fails with SERVICE_MISSING and no callback is kept.
package com.huawei.hms.location

import android.os.Looper
import com.huawei.hmf.tasks.Task
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.common.ApiException

class FusedLocationProviderClient internal constructor() {

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void?> =
        Task.forException(ApiException(HuaweiApiAvailability.SERVICE_MISSING, "HMS Core is not installed"))

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> = Task.forResult(null)
}
