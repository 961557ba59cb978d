/*
 * Checks, under Robolectric where neither Play services nor HMS is present, that AppModule and
 * CrashlyticsHandler.create fall back to their empty handlers.
 */
package app.state

import com.selnenia.alfa.data.analytics.AnalyticsHandler
import com.selnenia.alfa.data.analytics.EmptyAnalyticsHandler
import com.selnenia.alfa.data.crashlytics.CrashlyticsHandler
import com.selnenia.alfa.data.crashlytics.EmptyCrashlyticsHandler
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsChoiceTest {

    @Test
    fun withoutPlayServicesOrHmsTheEmptyHandlersAreChosenAndKept() {
        val app = RuntimeEnvironment.getApplication()
        // Clears the shared instance, so the provider has to choose afresh rather than return one
        // left by an earlier run.
        AnalyticsHandler.instance = null
        val handler = AppModule().provideAnalyticsHandler(app)
        assertTrue(handler is EmptyAnalyticsHandler)
        // A new AppModule gives back the same object, so the choice is kept in the shared instance
        // and not per module.
        assertSame(handler, AppModule().provideAnalyticsHandler(app))

        // Here create gives null for both the GMS and the HMS handler, and only the empty name
        // yields a handler.
        assertNull(CrashlyticsHandler.create(app, "GMSCrashlyticsHandler", "gms", "Google"))
        assertNull(CrashlyticsHandler.create(app, "HMSCrashlyticsHandler", "hms", "Huawei"))
        assertTrue(CrashlyticsHandler.create(app, "EmptyCrashlyticsHandler", "[empty]", "Empty") is EmptyCrashlyticsHandler)
    }
}
