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

    /**
     * Reads the permissions again; the repository keeps what it loads. Given the main screen's content (MainActivity
     * hands its binding's contentBinding), its bottom bar shows Usage and Charging as the line's permissions say.
     */
    override suspend fun saveFromRemote(target: Any?) {
        val activity = (target as? androidx.viewbinding.ViewBinding)?.root?.context as? com.selnenia.alfa.features.home.MainActivity
        val binding = activity?.binding as? app.binding.ConstraintNavToolbarBinding
        if (activity != null && binding != null) app.home.ui.LinePermissionUpdater(activity, binding)() else invoke()
    }

    /** The form LinePermissionUpdater calls. */
    suspend fun execute(): FeatureFlags = invoke()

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
