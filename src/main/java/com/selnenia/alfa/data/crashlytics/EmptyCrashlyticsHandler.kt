/*
 * Implements CrashlyticsHandler with methods that do nothing, so callers can log and enable
 * collection without a real crash backend.
 */
package com.selnenia.alfa.data.crashlytics

import android.content.Context

class EmptyCrashlyticsHandler : CrashlyticsHandler {

    override fun log(message: String) { /* noop */ }
    override fun enableCollection() {  /* noop */ }

    companion object {

        @JvmStatic
        fun newInstanceIfAvailable(context: Context): CrashlyticsHandler =
            EmptyCrashlyticsHandler()
    }
}
