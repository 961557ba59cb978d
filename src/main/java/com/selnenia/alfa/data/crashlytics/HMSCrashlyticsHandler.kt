/*
 * Sends crash logs to AGConnectCrash and can turn crash collection on. newInstanceIfAvailable
 * returns a handler only for the mobile services availability codes it accepts, and null for every
 * other code.
 */
package com.selnenia.alfa.data.crashlytics

import android.content.Context
import com.huawei.agconnect.crash.AGConnectCrash
import com.huawei.hms.api.HuaweiApiAvailability

class HMSCrashlyticsHandler : CrashlyticsHandler {

    override fun log(message: String) {
        crashInstance.log(message)
    }

    override fun enableCollection() {
        crashInstance.enableCrashCollection(true)
    }

    /**
     * Because this is lazy, AGConnectCrash.getInstance is first called by the first log or
     * enableCollection call, not when the handler is made.
     */
    private val crashInstance by lazy { AGConnectCrash.getInstance() }

    companion object {

        @JvmStatic
        fun newInstanceIfAvailable(context: Context): CrashlyticsHandler? {
            val resultCode =
                HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
            // 0: available, 2: update required, 9004 is also accepted; 1, 3 and 9 give null
            return when (resultCode) {
                0 -> HMSCrashlyticsHandler()
                2 -> HMSCrashlyticsHandler()
                9004 -> HMSCrashlyticsHandler()
                1 -> null
                3 -> null
                9 -> null
                else -> null
            }
        }
    }
}
