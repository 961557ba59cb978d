package app.dialog

import android.content.DialogInterface
import app.injection2.BaseResultCallback
import app.model.TextValue
import app.recharge.RechargeRequestUseCase
import app.state.Resource
import com.selnenia.alfa.exception.AppException
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment
import com.selnenia.alfa.features.recharge.PayRechargePaymentAction
import java.math.BigDecimal

/**
 * The positive button of the recharge confirmations, by kind. Kind 4 (the down payment): the
 * payment is requested for the chosen option and amount (for the user's own line, so no number
 * is sent), and its reference reaches the screen as a deposit action through paymentActionEvent. Other kinds do nothing.
 */
class DialogClickListener(private val kind: Int, private val target: Any?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            4 -> {
                val viewModel = (target as PayDownPaymentFragment).viewModel ?: return
                val amount = BigDecimal(viewModel.amount.toString())
                viewModel.paymentActionEvent.value = Resource.loading()
                viewModel.conversionUseCase.execute(
                    RechargeRequestUseCase.RechargeParams(viewModel.request, amount, null),
                    object : BaseResultCallback<Any>(viewModel.appExceptionFactory) {
                        override fun onSuccess(result: Any) {
                            val reference = (result as TextValue).text.orEmpty()
                            viewModel.paymentActionEvent.value = Resource.success(
                                PayRechargePaymentAction.DepositAction(viewModel.currency, amount.toPlainString(), reference)
                            )
                        }

                        override fun onError(exception: AppException) {
                            viewModel.paymentActionEvent.value = Resource.error(exception.errorMessage)
                        }
                    }
                )
            }
        }
    }
}
