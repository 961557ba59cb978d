package app.dradatia

import app.state.Resource

/**
 * Publishes the loading state before a number is added.
 */
class AddNumberResetContinuation(
    private val viewModel: TelleNexViewModel
) {
    /**
     * Runs before the request, so observers of renameResult see loading first.
     */
    suspend operator fun invoke() {
        viewModel.renameResult.setValue(
            Resource.loading()
        )
    }
}
