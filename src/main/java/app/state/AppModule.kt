/*
 * Reuses the stored analytics handler, or else tries Google's, then Huawei's, then the empty one,
 * and stores the first handler created.
 */
package app.state

import android.app.Application
import com.selnenia.alfa.data.analytics.AnalyticsHandler

/** The application module: provides the analytics handler of the first platform the device supports. */
class AppModule {
    fun provideAnalyticsHandler(application: Application): AnalyticsHandler {
        // Locking on AnalyticsHandler keeps two first calls from building two handlers.
        synchronized(AnalyticsHandler) {
            AnalyticsHandler.instance?.let { return it }
            // A null from createHandler moves on to the next platform; if none is created, the
            // call throws.
            val handler = AnalyticsHandler.createHandler(application, "GMSAnalyticsHandler", "gms", "Google")
                ?: AnalyticsHandler.createHandler(application, "HMSAnalyticsHandler", "hms", "Huawei")
                ?: AnalyticsHandler.createHandler(application, "EmptyAnalyticsHandler", "[empty]", "Empty")
                ?: throw IllegalStateException("AnalyticsHandler could not find a proper platform to run the service on.")
            AnalyticsHandler.instance = handler
            return handler
        }
    }
}
