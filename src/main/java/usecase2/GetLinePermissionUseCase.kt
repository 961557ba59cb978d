package usecase2

import app.model.FeatureFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import repository.ServiceProvider
import repository.SettingsStore
import kotlin.coroutines.resume

class GetLinePermissionUseCase(
    private val repo: ServiceProvider,
    private val session: SettingsStore
) : com.selnenia.alfa.features.home.LinePermissionStorage<Any> {

    /** Reads the permissions again; the repository keeps what it loads. */
    override suspend fun saveFromRemote(target: Any?) {
        invoke()
    }

    suspend operator fun invoke(): FeatureFlags {
        // With notifications off, the repository is never queried and the default is returned.
        if(session.isNotificationsEnabled()){
            // The repository read runs on the IO dispatcher, off the caller's thread.
            return withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<FeatureFlags> { continuation ->
                    // Any failure while loading falls back to the default value
                    try {
                        continuation.resume(repo.getProfileFlow().value() ?: FeatureFlags.DEFAULT)
                    } catch (e: Exception) {
                        continuation.resume(FeatureFlags.DEFAULT)
                    }
                }
            }
        } else {
            return FeatureFlags.DEFAULT
        }
    }

}
