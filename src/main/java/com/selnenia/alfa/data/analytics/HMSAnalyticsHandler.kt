/*
 * Sends a language property and named events to HMS analytics through one instance obtained from
 * the given context.
 */
package com.selnenia.alfa.data.analytics

import android.annotation.SuppressLint
import android.content.Context

import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.huawei.hms.api.HuaweiApiAvailability

class HMSAnalyticsHandler(context: Context) : AnalyticsHandler {

    @SuppressLint("MissingPermission")
    private val analytics: HiAnalyticsInstance = HiAnalytics.getInstance(context)

    fun clearUserId() {
        analytics.setUserId(null)
    }

    fun setUserProperty(name: String?, value: String?) {
        analytics.setUserProfile(name, value)
    }

    /**
     * The language is stored as the user profile property named Language.
     */
    override fun setLanguage(language: String) = setUserProperty("Language", language)

    override fun logEvent(eventName: String) {
        // Events are logged with no parameters.
        analytics.onEvent(eventName, null)
    }

    companion object {
        // Availability result codes for which a handler is still created
        @JvmStatic
        fun newInstanceIfAvailable(context: Context): AnalyticsHandler? {
            // Three availability codes yield a handler, and every other result, listed or not,
            // yields null, so callers must handle a missing handler.
            return when (HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(context)
            ) {
                0 -> HMSAnalyticsHandler(context)
                2 -> HMSAnalyticsHandler(context)
                9004 -> HMSAnalyticsHandler(context)

                1 -> null
                3 -> null
                9 -> null
                else -> null
            }
        }
    }
}
