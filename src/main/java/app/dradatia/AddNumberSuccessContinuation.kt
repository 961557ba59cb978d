package app.dradatia

import app.data.mapping.ValueHolder
import app.state.Resource

/**
 * Handles a successful add-number response: raises the shared flag and publishes the result.
 */
class AddNumberSuccessContinuation(
    private val viewModel: TelleNexViewModel
) {
    suspend operator fun invoke(resultValue: String) {
        // Set on the companion, so it is shared by all instances, and set before success is
        // published.
        TelleNexViewModel.emptyListFlag = ValueHolder(
            value = true
        )
        viewModel.renameResult.setValue(
            Resource.success(
                data = resultValue
            )
        )
    }
}
