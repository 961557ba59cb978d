/*
 * Runs one of five UI callbacks from a single class. action picks the branch, and target is cast
 * to the type that branch expects, so a mismatched pair fails with ClassCastException only when
 * invoked. Code 0 is the retry used by PlansBundlesViewModel and reloads its plans. Code 1 builds
 * a y_2 aimed at PayRechargeActivity and sends it. Code 2 hides loading and shows an OK prompt on
 * a recharge verification fragment. Code 3 leaves the bundles screen.
 */
package app.alfa.lambdas

import Z4.e_2
import app.navigation.NotificationOpenedHandler
import app.recharge.ui.DialogDismissListener
import app.services.ui.navigateUpOrFinish
import com.selnenia.alfa.features.recharge.FromPostpaidPayRechargeVerificationFragment
import com.selnenia.alfa.features.recharge.PayRechargeActivity
import com.selnenia.alfa.features.services.ServiceBundlesFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import m7.b_2
import z1.y_2

// Shared callback whose body is chosen by [action], applied to [target].
class ClickAction(val action: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val target : PlansBundlesViewModel = this@ClickAction.target as PlansBundlesViewModel
                target.getPlans()
            }
            1 -> {
                val target : NotificationOpenedHandler = this@ClickAction.target as NotificationOpenedHandler
                y_2(target.app).apply {
                    e(PayRechargeActivity::class.java)
                    g(2131820556)
                    y_2.f(this@apply, 2131362784)
                }.a().send()
            }
            2 -> {
                val target : FromPostpaidPayRechargeVerificationFragment = this@ClickAction.target as FromPostpaidPayRechargeVerificationFragment
                target.hideLoading()
                val dialogBuilder = b_2(target.requireActivity(), 0)
                dialogBuilder.a.f = target.getString(2132017472)
                dialogBuilder.k(android.R.string.ok, null).apply {
                    a.n = DialogDismissListener(target)
                }.f()
            }
            3 -> {
                val target : ServiceBundlesFragment = this@ClickAction.target as ServiceBundlesFragment
                // There are three outcomes. A submitting view model calls navigateUpOrFinish, and
                // return@let yields Unit, so the elvis is skipped. A non-submitting view model
                // makes let return null, and a null view model skips let entirely; both then reach
                // popBackStack(2131362992, false).
                val vmodel = target.createViewModel()?.let {
                    (if (it.isSubmitting) {
                        e_2.m(target).navigateUpOrFinish(target)
                        return@let
                    }
                            else null
                            )
                } ?: e_2.m(target).popBackStack(2131362992, false)
            }
            else -> {
                // Any code other than 0 to 3, including negatives, lands here, so the target must
                // then be a ServiceDetailsFragment. A null view model skips the clear.
                val target : ServiceDetailsFragment = this@ClickAction.target as ServiceDetailsFragment
                target.createViewModel()?.clearServiceList()
            }
        }
        // Every branch ends here, so invoke always returns Unit.
        return Unit
    }
}
