// Stand-in for the Huawei Mobile Services availability check (com.huawei.hms:base, not on Maven Central).
// This host has no HMS Core, so every check reports SERVICE_MISSING and the callers take their Google/empty path.
package com.huawei.hms.api

import android.content.Context

class HuaweiApiAvailability private constructor() {

    /** Result codes as HMS defines them: 0 success, 1 missing, 2 update required, 3 disabled, 9 invalid. */
    fun isHuaweiMobileServicesAvailable(context: Context): Int = SERVICE_MISSING

    companion object {
        const val SERVICE_MISSING = 1

        private val INSTANCE = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = INSTANCE
    }
}
