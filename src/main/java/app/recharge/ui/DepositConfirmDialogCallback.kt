package app.recharge.ui

import app.dialog.AlertDialogBuilder
import app.injection2.BaseResultCallback
import app.model.TextValue
import app.recharge.RechargeRequestUseCase
import app.state.Resource
import com.selnenia.alfa.R
import com.selnenia.alfa.exception.AppException
import com.selnenia.alfa.features.recharge.PayADepositFragment
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction
import java.math.BigDecimal

/**
 * Confirmation of a deposit paid with a saved card: list[0] is the title, list[1] the message, followed by the amount
 * label. Yes requests the payment with the selected card; its reference reaches the screen through paymentActionEvent.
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

    private fun pay() {
        val viewModel = fragment.viewModel ?: return
        val value = BigDecimal(amount.toString())
        viewModel.paymentActionEvent.value = Resource.loading()
        viewModel.conversionUseCase.execute(
            RechargeRequestUseCase.RechargeParams(fragment.getSelectedCard(), value, null),
            object : BaseResultCallback<Any>(viewModel.appExceptionFactory) {
                override fun onSuccess(result: Any) {
                    val reference = (result as TextValue).text.orEmpty()
                    viewModel.paymentActionEvent.value = Resource.success(
                        PayRechargePaymentAction.DepositAction(viewModel.currency, value.toPlainString(), reference)
                    )
                }

                override fun onError(exception: AppException) {
                    viewModel.paymentActionEvent.value = Resource.error(exception.errorMessage)
                }
            }
        )
    }
}
