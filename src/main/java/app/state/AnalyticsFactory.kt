/*
 * Wraps AppModule's analytics provider for the injection graph.
 */
package app.state

import android.app.Application
import com.selnenia.alfa.data.analytics.AnalyticsHandler
import dagger.internal.Preconditions

/** The factory of AppModule's analytics binding. */
object AnalyticsFactory {
    /**
     * Dagger's check throws when the provider returns null instead of passing it on.
     */
    fun create(module: AppModule, application: Application): AnalyticsHandler =
        Preconditions.checkNotNullFromProvides(module.provideAnalyticsHandler(application))
}
