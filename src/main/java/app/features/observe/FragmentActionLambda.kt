/*
 * Routes one observer callback by the integer kind given at construction, and casts target and
 * extra to whatever that kind expects. Kind 0 turns a Resource into a success callback or an error
 * dialog, kind 1 forwards a picked roaming country and then dismisses extra, and kind 2 fills a
 * footer amount template. Kind 3 replaces the progress dialog with a cancellable one, and every
 * other kind maps a back stack entry. A wrong pairing of kind, target and extra throws
 * ClassCastException. Only the last branch returns a computed value; the rest return Unit.
 */
package app.features.observe

import app.coroutines.ItemSelectionCallback
import app.lambdas.SuccessCallback as ClickAction
import z1.a
import z1.b
import app.alfa.lambdas.NavigationAction
import app.navigation.DeferredNavigationAction
import app.data.mapping.wrapTextForArabic
import dataroaming.DataRoamingCountry
import app.state.Resource
import com.selnenia.alfa.R
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment
import com.selnenia.alfa.features.recharge.PayMyBillFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import java.math.BigDecimal

class FragmentActionLambda(val target: Any?, val kind: Int, val extra: Any?) : (Any?) -> Any? {

    override fun invoke(r: Any?): Any? {
        when (this.kind) {
            0 -> {
                r as Resource<*>?

                r?.let {
                    // A null resource or null data does nothing, and states other than SUCCESS and
                    // ERROR are ignored.
                    when (r.state) {
                        app.state.ResourceStatus.SUCCESS -> {
                            r.data?.let { (extra as ClickAction).invoke(it) }
                        }
                        app.state.ResourceStatus.ERROR -> {
                            (target as DataRoamingFragment).run {
                                val m = r.message
                                val retry = r.retry

                                // On ERROR the message must be non-null or the !! throws; a retry
                                // action turns the plain alert into a dialog with a retry button.
                                if (retry == null) {
                                    showAlert(m!!)
                                } else {
                                    showConfirmDialog(m!!, getString(R.string.button_retry), retry)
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
                val f = target as PayMyBillFragment

                f.binding?.footer?.textView?.apply {
                    // toPlainString keeps the amount out of exponent form, so a template "Pay {0}"
                    // with BigDecimal("1E+3") becomes "Pay 1000".
                    text = s.replace("{0}", (extra as BigDecimal).toPlainString())

                    wrapTextForArabic(f.session.getAppLanguage())
                }
            }
            3 -> {
                val s = r as String
                val f = target as ServicePinConfirmationFragment

                f.dismissProgressDialog()

                f.showCancellableProgress(extra as String, NavigationAction(f, s, 2), DeferredNavigationAction(5, f))
            }
            else -> {
                // Maps a back stack entry to the entry for the destination actually navigated to
                val backStackEntry = r as z1.j_2
                val destination = backStackEntry.b as? z1.A_2
                // Yields null when the entry's b is not an A_2 or when the navigator call returns
                // null; otherwise it yields the same entry if the result equals the destination,
                // or else a newly built one.
                return destination?.run {
                    val navigator = target as z1.N_2
                    val args = backStackEntry.a()
                    navigator.c(this, args, extra as z1.H_2?)?.let {
                        if (it == this) {
                            backStackEntry
                        } else {
                            navigator.b().a(it, it.b(backStackEntry.a()))
                        }
                    }
                }
            }
        }

        return Unit
    }
}
