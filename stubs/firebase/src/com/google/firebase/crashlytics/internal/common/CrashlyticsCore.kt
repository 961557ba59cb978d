// Stand-in for Firebase Crashlytics' CrashlyticsCore (firebase-crashlytics; Maven Central does not serve it):
// keeps the custom keys set on it; no report is uploaded.
package com.google.firebase.crashlytics.internal.common

class CrashlyticsCore {
    val customKeys: MutableMap<String, String> = LinkedHashMap()

    companion object {
        @JvmStatic
        fun g(core: CrashlyticsCore, key: String, value: String) {
            core.customKeys[key] = value
        }

        @JvmStatic
        fun i(core: CrashlyticsCore?, keysAndValues: Map<*, *>?) {
            keysAndValues?.forEach { (k, v) -> core!!.customKeys[k.toString()] = v.toString() }
        }
    }
}
