/*
 * Returns backend settings cached in memory, fetching them from the API on the first call or when
 * force is set. The mutex makes concurrent callers wait, so only one fetch runs at a time.
 */
package app.alfa.bindings

import app.dto.SettingsResponse
import app.network.ServiceApi
import kotlinx.coroutines.sync.Mutex

class SettingsRepository(
    private val api: ServiceApi,
) {
    private val mutex = Mutex()
    private  var cachedSettings: SettingsResponse? = null

    suspend fun fetchSettings(force: Boolean): SettingsResponse {
        mutex.lock()
        try {
            val cached = cachedSettings
            if (!force && cached != null) {
                return cached
            }
            val settings = api.getSettings()
            cachedSettings = settings
            return settings
        } finally {
            // Unlocking in finally frees the mutex even when getSettings throws, and a failed
            // fetch leaves the previous cache in place.
            mutex.unlock()
        }
    }
}
