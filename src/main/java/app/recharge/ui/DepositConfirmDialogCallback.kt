package app.recharge.ui

import app.dialog.AlertDialogBuilder
import app.state.Resource
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.PayADepositFragment

/**
 * Confirmation of a deposit paid with a saved card: list[0] is the title, list[1] the message, followed by the amount
 * label. Yes requests the payment of the selected option; its reference reaches the screen through paymentActionEvent.
 */
class DepositConfirmDialogCallback(
    private val fragment: PayADepositFragment,
    private val amountLabel: String,
    private val amount: Double
) : (List<String>) -> Unit {

    override fun invoke(list: List<String>) {
        val activity = fragment.activity ?: return
        AlertDialogBuilder(activity, 0)
            .setTitle(list[0])
            .setMessage(list[1] + "\n" + amountLabel)
            .setPositiveButton(R.string.action_yes) { _, _ -> pay() }
            .setNegativeButton(R.string.action_no, null)
            .show()
    }

    /** Yes: the exchange rate first (RateConversionCallback converts the amount and requests the payment). */
    private fun pay() {
        val viewModel = fragment.viewModel ?: return
        val request = fragment.getSelectedCard() ?: return
        viewModel.paymentActionEvent.value = Resource.loading()
        viewModel.validationUseCase.execute(Unit, RateConversionCallback(viewModel, request, amount, viewModel.appExceptionFactory))
    }
}
