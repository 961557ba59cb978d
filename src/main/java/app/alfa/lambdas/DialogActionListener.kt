/*
 * Handles a button or item tap in a dialog by running the step that actionCode names on the
 * fragment that opened the dialog. The companion constants are the codes callers pass, such as
 * ClickHandler's login prompts, and each branch casts caller to the fragment type it needs. Codes
 * without a constant land in the final branch, which pops the payment web view's navigation back
 * stack.
 */
package app.alfa.lambdas

import android.content.DialogInterface
import android.content.Intent
import androidx.navigation.fragment.findNavController
import app.injection2.BaseFragment
import app.languages.AppLanguage as AccountType
import com.selnenia.alfa.features.account.ManageAccountsFragment
import com.selnenia.alfa.features.account.MyAccountFragment
import com.selnenia.alfa.features.authentication.LoginActivity
import com.selnenia.alfa.features.plans.BundleDetailsFragment
import com.selnenia.alfa.features.recharge.PayMyBillFragment
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment
import com.selnenia.alfa.features.shop.ShopServiceDetailsFragment

class DialogActionListener constructor(
    private val caller: BaseFragment<*>,
    private val actionCode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (actionCode) {
            ACTION_LINE_TYPE -> {
                val fragment = caller as MyAccountFragment
                // which is used as an index into the AccountType entries, so the dialog's items
                // must list line types in the same order as the enum. A button id such as -1 would
                // be out of range.
                fragment.searchViewModel?.setSelectedLineType(
                    AccountType.entries[which]
                )
            }

            ACTION_SERVICE_DETAILS -> {
                val activity = caller as ShopServiceDetailsFragment
                activity.startActivity(LoginActivity.IntentBuilder.createIntent(activity.requireActivity(), false).apply {
                    // NEW_TASK with CLEAR_TASK empties the current task before login starts, so
                    // pressing back from login does not return to this fragment.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }

            ACTION_BUNDLE_DETAILS -> {
                val activity = caller as BundleDetailsFragment
                activity.startActivity(LoginActivity.IntentBuilder.createIntent(activity.requireActivity(), false).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }

            ACTION_ACCOUNT_MANAGEMENT -> {
                val fragment = caller as ManageAccountsFragment
                fragment.createViewModel().updateNickname()
            }

            ACTION_HANDLE_PAYMENT -> {
                val fragment = caller as PayMyBillFragment
                fragment.createViewModel().submitPayment()
            }

            else -> {
                val fragment = caller as PaymentWebViewFragment
                try {
                    fragment.findNavController().popBackStack()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Codes 0 to 4 each have a branch above, and any other value is handled as the payment web
     * view case.
     */
    companion object {
        const val ACTION_SERVICE_DETAILS = 0
        const val ACTION_ACCOUNT_MANAGEMENT = 1
        const val ACTION_LINE_TYPE = 2
        const val ACTION_BUNDLE_DETAILS = 3
        const val ACTION_HANDLE_PAYMENT = 4
    }
}
