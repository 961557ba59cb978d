/*
 * Dispatches one-argument callbacks by kind to several screens, with two constructors fixing
 * owner, payload and kind. The first accepts any kind with a BaseFragment. The second always sets
 * kind 1 and stores a callback as payload for a BaseBindingFragment. Kinds 0, 2, 3 and above
 * dismiss a progress dialog and open a cancellable one whose actions receive p1, while kind 1
 * turns a Resource into loading, result or error UI.
 */
package app.listeners

import androidx.fragment.app.Fragment
import app.base.BaseBindingFragment
import app.injection2.BaseFragment
import app.injection2.DeferredAction
import app.injection2.EmptyAction
import app.navigation.RechargeNavigationAction
import app.recharge.ui.NavigateWithMessageAction
import app.state.Resource
import app.state.ResourceStatus
import com.selnenia.alfa.R
import com.selnenia.alfa.features.recharge.CreditTransferVerificationFragment
import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment
import com.selnenia.alfa.features.services.ServicePinConfirmationFragment
import com.selnenia.alfa.features.sms.SendSMSFragment
import kotlin.jvm.internal.Lambda

class ResultDispatcher : Lambda<Unit>, Function1<Any?, Unit> {

    val kind: Int
    val owner: Fragment
    val payload: Any?

    constructor(fragment: BaseFragment<*>, payload: Any?, kind: Int) : super(1) {
        this.kind = kind
        owner = fragment
        this.payload = payload
    }

    /**
     * This constructor always selects kind 1. The callback later receives only non-null success
     * data.
     */
    constructor(fragment: BaseBindingFragment<*>, callback: (Any?) -> Unit) : super(1) {
        kind = 1
        owner = fragment
        payload = callback
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val username = p1 as String
                with(owner as SendSMSFragment) {
                    dismissProgressDialog()
                    val details = (payload as Resource<*>).message
                    // This follows the same flow as CallbackDispatcher's kind 0, but the text
                    // comes from the Resource's message instead of its data.
                    showCancellableProgress(details.orEmpty(), DeferredAction(this, username, 0), EmptyAction)
                }
            }

            1 -> {
                (p1 as Resource<*>?)?.let {
                    with(owner as BaseBindingFragment<*>) {
                        when (it.state) {
                            ResourceStatus.LOADING -> {
                                loadingLayout?.hideLoading()
                                loadingLayout?.loadingView?.setDisplayPrimary(true)
                            }

                            ResourceStatus.SUCCESS -> {
                                loadingLayout?.showLoading()
                                // The payload must be a one-argument function, or this cast fails.
                                val listener = payload as Function1<Any?, Unit>
                                // The payload is invoked only with non-null data; a success
                                // without data stops after the loading call.
                                it.data?.let(listener::invoke)
                            }

                            ResourceStatus.ERROR -> {
                                val message = it.message
                                val retry = it.retry
                                // message!! throws when the error has no message. With a retry
                                // action, the retry string and action go to showErrorWithRetry.
                                if (retry == null) {
                                    showLoading(message!!)
                                } else {
                                    val retryText = getString(R.string.retry)
                                    showErrorWithRetry(message!!, retryText, retry)
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                val email = p1 as String
                with(owner as CreditTransferVerificationFragment) {
                    dismissProgressDialog()
                    // The Resource's data is the dialog text. p1 goes to NavigateWithMessageAction
                    // with code 0, and RechargeNavigationAction(5, this) is the second action.
                    showCancellableProgress(
                        (payload as Resource<*>).data!! as String,
                        NavigateWithMessageAction(this, email, 0),
                        RechargeNavigationAction(5, this)
                    )
                }
            }

            // Kind 3 mirrors kind 2 for the scratch card screen, using codes 1 and 6.
            3 -> {
                val successMessage = p1 as String
                with(owner as ScratchCardPayRechargeFragment) {
                    dismissProgressDialog()
                    showCancellableProgress(
                        (payload as Resource<*>).data!! as String,
                        NavigateWithMessageAction(this, successMessage, 1),
                        RechargeNavigationAction(6, this)
                    )
                }
            }

            else -> {
                // Every kind above 3 lands here. The payload is the text itself, not a Resource,
                // and the codes are 2 and 8.
                val dataBundle = p1 as String
                with(owner as ServicePinConfirmationFragment) {
                    dismissProgressDialog()
                    showCancellableProgress(
                        payload as String,
                        NavigateWithMessageAction(this, dataBundle, 2),
                        RechargeNavigationAction(8, this)
                    )
                }
            }
        }
    }
}
