/*
 * Sends the language and events to Firebase Analytics, with a factory that creates a handler only
 * for some of the ConnectionResult codes returned by e_2.d.c(context, f_2.a).
 */
package com.selnenia.alfa.data.analytics

import android.annotation.SuppressLint
import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.firebase.analytics.FirebaseAnalytics

import s6.e_2
import s6.f_2

class GMSAnalyticsHandler(context: Context) : AnalyticsHandler {

    @SuppressLint("MissingPermission")
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun setLanguage(language: String) {
        firebaseAnalytics.setUserProperty("Language", language)
    }

    override fun logEvent(event: String) {
        // Events carry no parameters, since the bundle is null.
        firebaseAnalytics.logEvent(event, null)
    }

    companion object {
        // Looked up by name through reflection in AnalyticsHandler.createHandler
        @JvmStatic
        @Suppress("unused")
        fun newInstanceIfAvailable(context: Context): AnalyticsHandler? {

            // SUCCESS, SERVICE_UPDATING and SERVICE_VERSION_UPDATE_REQUIRED yield a handler.
            // SERVICE_MISSING, SERVICE_DISABLED, SERVICE_INVALID and any other code yield null,
            // which createHandler logs as unsupported. For example, a device that returns
            // SERVICE_VERSION_UPDATE_REQUIRED still gets a handler.
            return when (e_2.d.c(context, f_2.a)) {
                ConnectionResult.SUCCESS -> {
                    GMSAnalyticsHandler(context)
                }
                ConnectionResult.SERVICE_MISSING -> {
                    null
                }
                ConnectionResult.SERVICE_UPDATING -> {
                    GMSAnalyticsHandler(context)
                }
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                    GMSAnalyticsHandler(context)
                }
                ConnectionResult.SERVICE_DISABLED -> {
                    null
                }
                ConnectionResult.SERVICE_INVALID -> {
                    null
                }
                else -> {
                    null
                }
            }
        }
    }

}
