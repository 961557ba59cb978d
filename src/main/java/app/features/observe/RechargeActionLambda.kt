/*
 * Uses the same kind-based dispatch for recharge and service screens, where the kind decides how
 * target, extra and the incoming value are cast and used. Kind 0 turns a Resource into a callback
 * on success or an error dialog on failure, and it is also the kind the two-argument constructor
 * picks. Kind 1 forwards a roaming country and dismisses extra, and kind 2 fills an amount
 * template. Kinds 3 and 4 and all others replace the progress dialog with a cancellable one built
 * from the Resource in extra. Every branch returns Unit.
 */
package app.features.observe

import app.coroutines.ItemSelectionCallback
import app.injection2.BaseFragment
import app.services.ui.NoOpAction
import app.recharge.ui.ConstantUnitAction
import app.datastore2.ActionDispatcher
import app.state.Resource
import app.data.mapping.wrapTextForArabic
import dataroaming.DataRoamingCountry
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeDetailsFragment
import com.selnenia.alfa.features.recharge.CreditTransferVerificationFragment
import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import java.math.BigDecimal

class RechargeActionLambda(val target: Any?, val kind: Int, val extra: Any?) : (Any?) -> Any? {

    /**
     * Stores the callback as extra under kind 0, so only the Resource branch ever invokes it.
     */
    constructor(target: BaseFragment<*>, callback: (Any?) -> Any?) : this(target, 0, callback)

    override fun invoke(r: Any?): Any? {
        when (this.kind) {
            0 -> {
                r as Resource<*>?

                r?.let {
                    // Nothing happens for a null resource, null data, or a state other than
                    // SUCCESS and ERROR.
                    when (r.state) {
                        app.state.ResourceStatus.SUCCESS -> {
                            r.data?.let { (extra as (Any?) -> Any?).invoke(it) }
                        }
                        app.state.ResourceStatus.ERROR -> {
                            (target as BaseFragment<*>).run {
                                val m = r.message
                                val retry = r.retry

                                // The error message must be present or the !! throws; with a retry
                                // action the dialog offers a retry button instead of a plain
                                // error.
                                if (retry == null) {
                                    showErrorDialog(m!!)
                                } else {
                                    showActionDialog(m!!, getString(R.string.button_retry), retry)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            1 -> {
                r as DataRoamingCountry?

                (target as ItemSelectionCallback).onItemSelected(r!!)

                (extra as com.google.android.material.bottomsheet.b_2).dismiss()
            }
            2 -> {
                val s = r as String
                val f = target as CreditCardPayRechargeDetailsFragment

                f.binding?.amountInfo?.textView?.apply {
                    // For example, the template "Top up {0} now" with 12.50 gives "Top up 12.50
                    // now"; toPlainString avoids exponent output for amounts such as 1E+3.
                    text = s.replace("{0}", (extra as BigDecimal).toPlainString())

                    wrapTextForArabic(f.analyticsTracker.getAppLanguage())
                }
            }
            3 -> {
                val s = r as String
                val f = target as CreditTransferVerificationFragment

                f.dismissProgressDialog()

                // The message comes from the Resource held in extra and must be non-null. The
                // dispatcher gets code 2 and the incoming string, and the branches below differ
                // only in that code, the screen and the cancel action.
                f.showCancellableProgress((extra as Resource<Int?>).message!!, ActionDispatcher(f, 2, s), ConstantUnitAction.INSTANCE)
            }
            4 -> {
                val s = r as String
                val f = target as ScratchCardPayRechargeFragment

                f.dismissProgressDialog()

                f.showCancellableProgress((extra as Resource<Int?>).message!!, ActionDispatcher(f, 3, s), ConstantUnitAction.INSTANCE_1)
            }
            else -> {
                // Any kind other than 0 to 4 lands here and needs a ServiceDetailsFragment target.
                val s = r as String
                val f = target as ServiceDetailsFragment

                f.dismissProgressDialog()

                f.showCancellableProgress((extra as Resource<Int?>).message!!, ActionDispatcher(f, 4, s), NoOpAction.DEFAULT)
            }
        }

        return Unit
    }
}
