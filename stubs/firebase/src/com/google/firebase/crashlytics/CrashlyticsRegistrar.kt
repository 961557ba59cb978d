// Stand-in for Firebase Crashlytics' CrashlyticsRegistrar (firebase-crashlytics; Maven Central does not serve it):
// its component factory hands out the one FirebaseCrashlytics stand-in.
package com.google.firebase.crashlytics

import com.google.firebase.components.ComponentContainer

class CrashlyticsRegistrar {
    companion object {
        @JvmStatic
        fun a(registrar: CrashlyticsRegistrar, container: ComponentContainer): FirebaseCrashlytics =
            FirebaseCrashlytics.getInstance()
    }
}
