/*
 * One callback object handles a result for one of several screens, chosen by kind. target is cast
 * to the screen, data to the delivered value, and argument to the extra payload that kind needs.
 * Kind 0 drives a progress dialog and then success or error handling from a Resource. Kind 1 fills
 * an amount label, and the other kinds show a message dialog whose action is a DeferredAction
 * built from the delivered slot string. The constructor values must match the chosen kind, since
 * each cast fails at runtime otherwise.
 */
package app.features.observe

import android.app.ProgressDialog
import app.callbacks.ActionDispatcher
import app.data.mapping.wrapTextForArabic
import app.injection2.DeferredAction
import app.services.ui.EmptyLambda as NoOpCallback
import app.state.Resource
import com.selnenia.alfa.features.dataroaming.DataRoamingActivity
import com.selnenia.alfa.features.recharge.CreditCardPayRechargeListFragment
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment
import com.selnenia.alfa.features.services.ServiceBundlesFragment
import com.selnenia.alfa.features.services.ServiceDetailsFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import java.math.BigDecimal

/**
 * argument is a success callback for kind 0, a BigDecimal amount for 1, a message string for 2 to
 * 4, and a Resource for any other kind.
 */
class SurveyAction(
    val target: Any,
    val kind: Int,
    val argument: Any,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) {
        // kind selects the screen whose callback runs
        when (kind) {
            0 -> {
                // A null resource is ignored.
                val r = data as Resource<*>?
                if (r != null) {
                    val activity = target as DataRoamingActivity
                    // status ordinals: 0 loading, 1 success, 2 failure
                    when (r.state.ordinal) {
                        0 -> {
                            val message = activity.getString(2132017527)
                            val dialog = activity.progressDialog
                            // A dialog still showing is dismissed before a new one replaces it, so
                            // repeated loading states never stack dialogs.
                            if (dialog != null && dialog.isShowing) {
                                activity.progressDialog?.dismiss()
                            }
                            val progress = ProgressDialog(activity)
                            progress.setMessage(message)
                            // Not cancelable, so Back does not close it; it stays until a success
                            // or failure state dismisses it.
                            progress.setCancelable(false)
                            progress.show()
                            // Stored on the activity so the later success and failure branches
                            // dismiss this same dialog.
                            activity.progressDialog = progress
                        }
                        1 -> {
                            activity.progressDialog?.dismiss()
                            val value = r.data
                            // Success with null data only dismisses the dialog; the callback never
                            // receives null.
                            if (value != null) {
                                (argument as (Any) -> Unit)(value)
                            }
                        }
                        2 -> {
                            activity.progressDialog?.dismiss()
                            val message = r.message
                            val action = r.retry
                            // Without a retry action a plain message is shown; with one, a confirm
                            // dialog carries a second label from resources and that action.
                            if (action == null) {
                                activity.showMessage(message!!)
                            } else {
                                activity.showConfirmDialog(message!!, activity.getString(2132017803), action)
                            }
                        }
                    }
                }
            }
            1 -> {
                val recharge = data as String
                val f = target as CreditCardPayRechargeListFragment
                val itemBinding = f.binding
                // If the binding is gone the text is dropped.
                if (itemBinding != null) {
                    val holder = itemBinding.amountLayout
                    val amount = argument as BigDecimal
                    // Every '{0}' becomes the plain-string amount, with no exponent notation; e.g.
                    // 'Pay {0}' with 1E+1 gives 'Pay 10'.
                    val template = recharge.replace("{0}", amount.toPlainString())
                    holder.textView.text = template
                    // Applied after the text is set, using the session's app language.
                    holder.textView.wrapTextForArabic(f.getSession().getAppLanguage())
                }
            }
            2 -> {
                val slot = data as String
                val fragment = target as PaymentWebViewFragment
                // The slot string from data is wrapped with the fragment in a DeferredAction, and
                // argument supplies the dialog text.
                val action = DeferredAction(fragment, slot, 2)
                val dispatcher = ActionDispatcher(5, fragment)
                fragment.showMessageDialog(argument as String, action, dispatcher)
            }
            3 -> {
                val slot = data as String
                val fragment = target as ServiceBundlesFragment
                // dismissProgressDialog runs before the dialog is shown, here and in the next two branches.
                fragment.dismissProgressDialog()
                val action = DeferredAction(fragment, slot, 3)
                val dispatcher = ActionDispatcher(6, fragment)
                fragment.showMessageDialog(argument as String, action, dispatcher)
            }
            4 -> {
                val slot = data as String
                val fragment = target as ServiceDetailsFragment
                fragment.dismissProgressDialog()
                val action = DeferredAction(fragment, slot, 5)
                val dispatcher = ActionDispatcher(7, fragment)
                fragment.showMessageDialog(argument as String, action, dispatcher)
            }
            else -> {
                val slot = data as String
                val fragment = target as ServicePinConfirmationFragment
                fragment.dismissProgressDialog()
                // Here the dialog text comes from the Resource's message rather than a plain
                // string, and a no-op callback takes the dispatcher's place.
                val message = (argument as Resource<*>).message!!
                fragment.showMessageDialog(message, DeferredAction(fragment, slot, 6), NoOpCallback)
            }
        }
    }
}
