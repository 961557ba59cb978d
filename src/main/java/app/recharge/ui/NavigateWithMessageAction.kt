/*
 * Shows a message on one of three fragment types, chosen by kind. Kind 0 expects a
 * CreditTransferVerificationFragment and kind 1 a ScratchCardPayRechargeFragment, and both first
 * hide textTitle through the progress helper. Any other kind expects a
 * ServicePinConfirmationFragment, clears its service list when its viewModel is non-null, and then
 * shows the message.
 */
package app.recharge.ui

import app.injection2.BaseFragment
import navigation.NavigationHelper
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.CreditTransferVerificationFragment
import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment

class NavigateWithMessageAction(
    private val target: BaseFragment<*>,
    private val message: String,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // A target whose type does not match its kind throws ClassCastException at the cast.
        when (kind) {
            0 -> (this.target as CreditTransferVerificationFragment).let { NavigationHelper.getProgressHelper(it).setVisible(R.id.textTitle, false)
                NavigationHelper.showMessage(it, this.message) }
            1 -> (this.target as ScratchCardPayRechargeFragment).let { NavigationHelper.getProgressHelper(it).setVisible(R.id.textTitle, false)
                NavigationHelper.showMessage(it, this.message) }
            else -> (this.target as ServicePinConfirmationFragment).let { it.viewModel?.clearServiceList()
                NavigationHelper.showMessage(it, this.message) }
        }
    }
}
