// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy (firebase-crashlytics; Maven Central
// does not serve it): keeps the native crash component once its provider is there.
package com.google.firebase.crashlytics.internal

import com.google.firebase.inject.Provider

class CrashlyticsNativeComponentDeferredProxy {
    @Volatile
    var nativeComponent: Any? = null

    companion object {
        @JvmStatic
        fun b(proxy: CrashlyticsNativeComponentDeferredProxy, provider: Provider<*>) {
            proxy.nativeComponent = provider.get()
        }
    }
}
