/*
 * Routes one-argument callbacks from several screens through one class. The constructor's kind
 * picks a branch, receiver is the object that branch acts on, and argument is a value captured
 * when the dispatcher was built, while p1 is the value delivered at call time. Each branch casts
 * receiver, argument and p1 to the types it needs, so a dispatcher must be built with a receiver
 * and argument that match its kind, or the cast throws ClassCastException. Branches swap progress
 * dialogs, complete a future from a finished Deferred, render a Resource, report a picked country,
 * or fill in an amount message.
 */
package app.listeners

import app.alfa.bindings.MultiActionLambda
import kotlinx.coroutines.Deferred
import app.coroutines.ItemSelectionCallback
import app.country.Country
import app.country.CountryPickerDialogFragment
import app.data.mapping.wrapTextForArabic
import app.injection2.DeferredAction
import app.injection2.EmptyAction
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as RequestHolder
import app.state.Resource
import app.state.ResourceStatus
import app.wiring.DeferredTask
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.esim.RequestESIMActivity
import com.selnenia.alfa.features.recharge.PayADepositFragment
import com.selnenia.alfa.features.recharge.PaymentWebViewFragment
import com.selnenia.alfa.features.sms.SendSMSFragment
import com.google.android.material.bottomsheet.b_2
import dataroaming.DataRoamingCountry
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import text.StringUtils

/**
 * Lambda<Unit>(1) declares arity one to match Function1. The kind is fixed for the life of the
 * instance.
 */
class CallbackDispatcher(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 is the number the message goes to. It is handed to the DeferredAction below
                // together with this fragment and the code 0.
                val msisdn = p1 as String
                with(receiver as SendSMSFragment) {
                    dismissProgressDialog()
                    // The open progress dialog is dismissed before the cancellable one is shown.
                    // Null data gives an empty text, but non-String data makes this cast fail.
                    val message = (argument as Resource<*>).data as String?
                    showCancellableProgress(message.orEmpty(), DeferredAction(this, msisdn, 0), EmptyAction)
                }
            }

            // argument must be the Deferred whose completion produced p1. getCompleted only works
            // once that Deferred has completed.
            1 -> with(receiver as RequestHolder<Any?>) {
                // The completer hands the deferred's outcome to its future: the value, a
                // cancellation, or the failure.
                val error = p1 as Throwable?
                if (error == null) {
                    set((argument as Deferred<*>).getCompleted())
                } else if (error is CancellationException) {
                    // The CancellationException check comes before the general case, so a
                    // cancelled Deferred cancels the future instead of failing it.
                    setCancelled()
                } else {
                    setException(error)
                }
            }

            // A null Resource is ignored entirely.
            2 -> {
                (p1 as Resource<*>?)?.let {
                    with((receiver as RequestESIMActivity)) {
                        when (it.state) {
                            ResourceStatus.LOADING -> {
                                // nothing to do while loading
                            }

                            // Without a retry action only the message is shown; with one, the
                            // retry string and action go to a confirm dialog. In both cases
                            // message!! throws if the error carries no message.
                            ResourceStatus.ERROR -> {
                                val message = it.message
                                val retry = it.retry
                                if (retry == null) {
                                    showMessage(message!!)
                                } else {
                                    val retryText = getString(R.string.retry)
                                    showConfirmDialog(message!!, retryText, retry)
                                }
                            }

                            // Only non-null data reaches the MultiActionLambda, so a success
                            // without data does nothing.
                            ResourceStatus.SUCCESS -> {
                                it.data?.let { data ->
                                    (argument as MultiActionLambda).invoke(data)
                                }
                            }
                        }
                    }
                }
            }

            // The listener gets the picked roaming country before the bottom sheet held in
            // argument is dismissed.
            3 -> with(receiver as ItemSelectionCallback) {
                val country = p1 as DataRoamingCountry
                onItemSelected(country)
                (argument as b_2).dismiss()
            }

            4 -> {
                val selectedCountry = p1 as Country
                with((receiver as CountryPickerDialogFragment)) {
                    // With no listener set, nothing is reported, but the dialog below is still
                    // dismissed.
                    countrySelectionListener?.let { callback ->
                        val list = argument as List<Country>
                        // Takes the first country with the same dial code, so countries sharing a
                        // code report the earliest index. The index is -1 when none matches.
                        val index = list.indexOfFirst { country ->
                            country.code == selectedCountry.code
                        }
                        // The listener receives both the picked country and its position in the
                        // argument list.
                        callback.invoke(selectedCountry, index)
                    }
                    dialog?.dismiss()
                }
            }

            // p1 is a message template; its "{0}" placeholder is filled with the amount in plain
            // notation, so a BigDecimal of 1E+3 appears as "1000" with no exponent.
            5 -> {
                val errorMessage = p1 as String
                with(receiver as PayADepositFragment) {
                    // Nothing happens when the binding or its amount text is null.
                    binding?.amountText?.run {
                        val replacedAmount = argument as BigDecimal
                        setText(
                            StringUtils.replacePlaceholder(
                                errorMessage,
                                "{0}",
                                replacedAmount.toPlainString()
                            )
                        )
                        // The text is adjusted for the session's app language only after it has
                        // been set.
                        wrapTextForArabic(session.getAppLanguage())
                    }
                }
            }

            else -> {
                // Every kind outside 0 to 5 lands here, so receiver must then be a
                // PaymentWebViewFragment. argument is the dialog text, and p1 goes to
                // DeferredAction with code 2.
                val successMessage = p1 as String
                with(receiver as PaymentWebViewFragment) {
                    showCancellableProgress(
                        argument as String,
                        DeferredAction(this, successMessage, 2),
                        DeferredTask(5, this)
                    )
                }
            }
        }
    }
}
