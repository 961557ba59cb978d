// Stand-in for Firebase Crashlytics' AnalyticsEventLogger (firebase-crashlytics; Maven Central does not serve it).
package com.google.firebase.crashlytics.internal.analytics

import android.os.Bundle

interface AnalyticsEventLogger {
    fun logEvent(name: String, params: Bundle?)
}
