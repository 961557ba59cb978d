// Stand-in for Huawei HiAnalytics (com.huawei.hms:hianalytics, not on Maven Central): the instance the app's
// HMSAnalyticsHandler records into. The user id and profile values are kept; events go to the log.
package com.huawei.hms.analytics

import android.os.Bundle
import android.util.Log

class HiAnalyticsInstance internal constructor() {
    private var userId: String? = null
    private val profile = HashMap<String?, String?>()

    fun setUserId(id: String?) {
        userId = id
    }

    fun setUserProfile(name: String?, value: String?) {
        profile[name] = value
    }

    fun onEvent(eventId: String?, params: Bundle?) {
        Log.d("HiAnalytics", "event $eventId $params user=$userId $profile")
    }
}
