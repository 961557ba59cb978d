// Stand-in for com.huawei.hms.location.LocationServices (HMS Location Kit, not on Maven Central).
package com.huawei.hms.location

import android.content.Context

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = FusedLocationProviderClient()

    @JvmStatic
    fun getSettingsClient(context: Context): SettingsClient = SettingsClient()
}
