package app.dialog

import android.content.DialogInterface
import app.recharge.RechargeRequestUseCase
import app.state.Resource
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment
import com.selnenia.alfa.features.recharge.ProductPaymentCallback
import java.math.BigDecimal

/**
 * The positive button of the recharge confirmations, by kind. Kind 4 (the down payment): the
 * payment is requested for the chosen option and amount (for the user's own line, so no number
 * is sent), and ProductPaymentCallback hands its reference to the screen as an online payment of the option (paymentActionEvent). Other kinds do nothing.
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
                    ProductPaymentCallback(viewModel, viewModel.appExceptionFactory, viewModel.appNavigator)
                )
            }
        }
    }
}
