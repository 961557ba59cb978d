/*
 * Holds one process-wide set of injected dependencies in a companion object so code outside
 * injection can reach them.
 */
package app.base

import app.exception.AppExceptionFactory
import android.app.Application
import app.injection2.SessionExpiryHandler
import altavia.AliasManager
import repository.SettingsStore

class AppDependencies {
    companion object {
        /**
         * Lateinit: reading it before setupWith has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var dataHolder: Dependencies

        /** Called once from App.onCreate with the injected dependencies. */
        fun setupWith(dependencies: Dependencies) {
            dataHolder = dependencies
        }
    }

    class Dependencies(
        val application: Application,
        val appExceptionFactory: fb.a_2<AppExceptionFactory>,
        val appNavigator: fb.a_2<SessionExpiryHandler>,
        val session: fb.a_2<SettingsStore>,
        val altaViaManager: fb.a_2<AliasManager>
    )
}
