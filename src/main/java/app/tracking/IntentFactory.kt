package app.tracking

import com.selnenia.alfa.data.analytics.AnalyticsHandler
import repository.SettingsStore

/**
 * Keeps the analytics handler in step with the session: the app language goes to analytics at
 * start-up and on each sign-in, and sign-in and session end are logged as events.
 */
object IntentFactory {

    fun initialize(session: SettingsStore, analyticsHandler: AnalyticsHandler) {
        analyticsHandler.setLanguage(session.getAppLanguage())
    }

    fun track(session: SettingsStore, analyticsHandler: AnalyticsHandler) {
        initialize(session, analyticsHandler)
        analyticsHandler.logEvent("login")
    }

    fun logSessionEnd(session: SettingsStore, analyticsHandler: AnalyticsHandler) {
        analyticsHandler.logEvent("logout")
    }
}
