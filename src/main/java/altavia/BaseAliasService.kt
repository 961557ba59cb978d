package altavia

import android.app.Service
import app.base.AppDependencies
import com.selnenia.alfa.util.launcher.LauncherIconPrepareService

/**
 * Base of the launcher-icon service: fills its AliasManager from the app's dependencies in
 * onCreate, before any command reaches it (only LauncherIconPrepareService extends it).
 */
abstract class BaseAliasService : Service() {
    override fun onCreate() {
        (this as LauncherIconPrepareService).aliasManager = AppDependencies.dataHolder.altaViaManager.get()
        super.onCreate()
    }
}
