/*
 * Sends crash logs to Firebase Crashlytics and can turn collection on. newInstanceIfAvailable
 * decides whether to create a handler from the result code of a services availability check. It
 * returns null for any code it does not accept, so callers must handle a missing handler.
 */
package com.selnenia.alfa.data.crashlytics

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import playservices.ServicesAvailability
import playservices.ServicesVersion

class GMSCrashlyticsHandler : CrashlyticsHandler {

    override fun log(message: String) {
        crashlytics.log(message)
    }

    override fun enableCollection() {
        crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    /**
     * This property is declared after the methods but is still set during construction, so the
     * Firebase instance is fetched when the handler is made, not on first use.
     */
    private val crashlytics = FirebaseCrashlytics.getInstance()

    companion object {

        @JvmStatic
        fun newInstanceIfAvailable(context: Context): CrashlyticsHandler? {
            val resultCode =
                ServicesAvailability.instance.isServicesAvailable(context, ServicesVersion.versionCode)
            // 0: available, 2: update required, 18: updating; missing, disabled or invalid services give null
            return when (resultCode) {
                0 -> GMSCrashlyticsHandler()
                2 -> GMSCrashlyticsHandler()
                18 -> GMSCrashlyticsHandler()
                1 -> null
                3 -> null
                9 -> null
                else -> null
            }
        }
    }
}
