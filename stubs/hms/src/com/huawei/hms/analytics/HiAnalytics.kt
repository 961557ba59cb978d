// Stand-in for Huawei HiAnalytics' entry point (com.huawei.hms:hianalytics, not on Maven Central).
package com.huawei.hms.analytics

import android.content.Context

object HiAnalytics {
    private val instance = HiAnalyticsInstance()

    @JvmStatic
    fun getInstance(context: Context): HiAnalyticsInstance = instance
}
