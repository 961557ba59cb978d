/*
 * Fetches the settings through the repository, passing false, and returns them unchanged.
 */
package app.launch.usecases

import app.alfa.bindings.SettingsRepository
import usecase.BaseUseCase
import kotlinx.coroutines.withTimeout
import app.dto.SettingsResponse as SettingsData
import kotlin.time.Duration.Companion.seconds

class CheckIfAppNeedsUpdateUseCase(
    private val repo: SettingsRepository
) : BaseUseCase<Unit, SettingsData>() {

    override suspend fun invoke(params: Unit): SettingsData {
        val timeout = 7.seconds
        // withTimeout cancels the fetch and throws TimeoutCancellationException if it takes longer
        // than seven seconds.
        return withTimeout(timeout) {
            repo.fetchSettings(false)
        }
    }
}
