/*
 * Lazily creates one preferences DataStore per delegate instance the first time a Context property
 * reads it, then returns that same store on every later read. Creation uses double-checked locking
 * on a private lock with a volatile field. The file path is built by ActionDispatcher kind 0,
 * which reads this delegate's name.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import java.io.File
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import app.navigation.DeferredNavigationAction
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

internal class PreferencesStoreDelegate(
    internal val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) {
    @Volatile
    private var store: DataStore<Preferences>? = null
    private val lock = Any()

    operator fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // The unlocked read serves the common case; the second null check inside the lock stops
        // two threads that both saw null from building two stores.
        return store ?: synchronized(lock) {
            if (store == null) {
                // Migrations and the file path are built from the application context, whichever
                // Context the property is read on.
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                val produceFile = DeferredNavigationAction(2, ActionDispatcher(applicationContext, 0, this))
                val handler = corruptionHandler
                val migrationList = migrations
                val dataStore = PreferenceDataStoreFactory.create(handler, migrationList, scope) { produceFile() as File }
                store = dataStore
            }
            checkNotNull(store)
        }
    }
}
