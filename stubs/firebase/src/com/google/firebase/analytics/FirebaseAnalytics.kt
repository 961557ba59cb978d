// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics; Maven Central does not serve it):
// user properties are kept and events go to the log; nothing leaves the device.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    private val userProperties = HashMap<String, String?>()

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", "event $name $params $userProperties")
    }

    companion object {
        private val INSTANCE = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = INSTANCE
    }
}
