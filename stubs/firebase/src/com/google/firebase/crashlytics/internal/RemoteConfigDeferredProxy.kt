// Stand-in for Firebase Crashlytics' RemoteConfigDeferredProxy (firebase-crashlytics; Maven Central does not serve
// it): once remote config is there, the listener is subscribed to it. No remote config SDK is in this build, so
// the provider's value is taken and nothing more follows.
package com.google.firebase.crashlytics.internal

import android.util.Log
import com.google.firebase.inject.Provider

object RemoteConfigDeferredProxy {
    @JvmStatic
    fun a(listener: CrashlyticsRemoteConfigListener, provider: Provider<*>) {
        Log.d("FirebaseCrashlytics", "Remote config available: ${provider.get() != null}; listener $listener")
    }
}
