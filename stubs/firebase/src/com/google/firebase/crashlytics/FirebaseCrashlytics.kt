// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics; Maven Central does not serve it):
// breadcrumbs go to the log while collection is enabled; no report is uploaded.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    private var collecting = false

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collecting = enabled
    }

    fun log(message: String) {
        if (collecting) Log.i("FirebaseCrashlytics", message)
    }

    companion object {
        private val INSTANCE = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = INSTANCE
    }
}
