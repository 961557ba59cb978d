package app.dradatia

import app.base.AppDependencies
import app.state.Resource

/**
 * Handles a failed add-number request.
 */
class AddNumberErrorContinuation(
    private val viewModel: TelleNexViewModel
) {
    suspend operator fun invoke(error: Throwable) {
        // Wraps the raw error so its code and message can be read.
        val appException = AppDependencies.dataHolder.appExceptionFactory.get().create(error)
        // Code 103 goes to the session handler instead of the screen.
        if (appException.code == 103) {
            // No error is published for this code, so renameResult is left as it was.
            AppDependencies.dataHolder.appNavigator.get().onSessionError(
                appException
            )
        } else {
            viewModel.renameResult.setValue(
                Resource.error(
                    msg = appException.message,
                    code = appException.code
                )
            )
        }
    }
}
