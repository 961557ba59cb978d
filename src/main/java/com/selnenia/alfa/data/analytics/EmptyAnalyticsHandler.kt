/*
 * No-op AnalyticsHandler whose factory always returns an instance, so createHandler with
 * "EmptyAnalyticsHandler" never reaches the unsupported branch and every call is discarded.
 */
package com.selnenia.alfa.data.analytics

import android.content.Context

class EmptyAnalyticsHandler : AnalyticsHandler {

    override fun setLanguage(language: String) {
    }

    override fun logEvent(event: String) {
    }

    companion object {
        // Looked up by name through reflection in AnalyticsHandler.createHandler
        @JvmStatic
        fun newInstanceIfAvailable(context: Context): AnalyticsHandler {
            return EmptyAnalyticsHandler()
        }
    }

}
