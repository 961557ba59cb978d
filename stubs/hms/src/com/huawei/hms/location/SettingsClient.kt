// Stand-in for the HMS location settings client (HMS Location Kit, not on Maven Central). Without HMS Core the
// settings can't be changed here: the check fails with SETTINGS_CHANGE_UNAVAILABLE (8502).
package com.huawei.hms.location

import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException

class SettingsClient internal constructor() {

    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        Task.forException(ApiException(SETTINGS_CHANGE_UNAVAILABLE, "location settings can't be changed without HMS Core"))

    private companion object {
        const val SETTINGS_CHANGE_UNAVAILABLE = 8502
    }
}
