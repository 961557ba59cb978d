/*
 * Handles button clicks across many screens, and kind picks the fragment or activity that target
 * is cast to. Each branch reads that screen's binding, view model or session, then starts a use
 * case, navigates, opens a link or shows a dialog. Kinds 0 to 16 each have a branch, and every
 * other value falls to the last branch as a ServicePreferredNumberDetailsFragment. Branches that
 * reach a viewModel, binding, activity or presenter through ?. do nothing while it is null.
 */
package app.account.ui

import app.access.requiresRegistration
import app.injection2.LiveDataUseCaseNoRetry as UseCaseRunner
import app.model.DepositTransaction
import navigation.NavigationHelper
import app.recharge.ui.CategoryDialogClickListener as RechargeDialogClickListener
import app.navigation.RechargeNavigationAction
import app.dataroaming.ui.RoamingCompareFragment
import app.dataroaming.ui.TariffsUpdatedError
import app.dataroaming.ui.TariffsUpdatedLoading
import app.dataroaming.ui.TariffsUpdatedSuccess
import app.features.observe.hideKeyboard as verifyWhatsapp
import textfields.getText as getValue
import app.auth.GetForgotPasswordMessageUseCase
import app.auth.LoginUseCase as VerifyRegistrationPinUseCase
import app.auth.VerifyOtpUseCase as VerifyResetPinUseCase
import android.Manifest
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.selnenia.alfa.R
import com.selnenia.alfa.features.account.ManageAccountsFragment
import com.selnenia.alfa.features.account.ManageProfileFragment
import com.selnenia.alfa.features.account.MyAccountFragment
import com.selnenia.alfa.features.authentication.RegisterActivationFragment
import com.selnenia.alfa.features.dataroaming.DataRoamingActivity
import com.selnenia.alfa.features.launch.SplashFragment
import com.selnenia.alfa.features.more.MoreInfoFragment
import com.selnenia.alfa.features.more.SocialMediaFragment
import com.selnenia.alfa.features.plans.PlansBundlesCategoriesFragment
import com.selnenia.alfa.features.plans.PlansListFragment
import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment
import com.selnenia.alfa.features.recharge.CreditCardPayRechargePhoneNumberFragment
import com.selnenia.alfa.features.recharge.PayDownPaymentFragment
import com.selnenia.alfa.features.recharge.PayDownPaymentVerificationFragment
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment
import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment.QuitActivityListener as ExitActivityListener
import com.selnenia.alfa.features.services.ServiceEOCNumberFragment
import com.selnenia.alfa.features.services.ServicePreferredNumberDetailsFragment
import m7.b_2 as MaterialAlertDialogBuilder
import java.math.BigDecimal

// Shared click listener; [kind] selects the screen and action that [target] belongs to.
class ViewClickListener2(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ManageAccountsFragment).showAccountError(null)

            1 -> (target as ManageProfileFragment).viewModel?.run {
                // Change password: the server texts a code to the signed-in number; its message on messageEvent
                // starts ChangePasswordActivity from the profile (FragmentActionLambda 4).
                val number = session.getCurrentNumber() ?: ""
                UseCaseRunner(forgotPasswordUseCase, GetForgotPasswordMessageUseCase.Params(number), messageEvent, appExceptionFactory, null).execute()
            }

            2 -> NavigationHelper.findNavController(target as MyAccountFragment).navigate(2131362890)

            3 -> (target as RegisterActivationFragment).run {
                // verifyWhatsapp() runs before the code is read, and without a binding nothing
                // else happens.
                verifyWhatsapp()
                binding?.let { binding ->
                    val code = binding.inputField.text.toString()
                    viewModel?.run {
                        // Both use cases take the same number, password and code and post to the
                        // same otpResult. Only the use case changes with the reset flag.
                        if (!isReset) {
                            val params = VerifyRegistrationPinUseCase.Params(mobileNumber, password, code)
                            UseCaseRunner(userStore, params, otpResult, appExceptionFactory, null).execute()
                        } else {
                            val params = VerifyResetPinUseCase.Params(mobileNumber, password, code)
                            UseCaseRunner(accountStore, params, otpResult, appExceptionFactory, null).execute()
                        }
                    }
                }
            }

            4 -> (target as DataRoamingActivity).run {
                // The tariff refresh gets loading, success and error callbacks built around the
                // same viewModel. The sheet is shown in the same click right after execute is
                // called.
                viewModel.execute(
                    viewModel.dataSource,
                    Unit,
                    TariffsUpdatedLoading(viewModel, null),
                    TariffsUpdatedSuccess(viewModel, null),
                    TariffsUpdatedError(viewModel, null)
                )
                showRoamingSheet()
            }

            5 -> (target as RoamingCompareFragment).run {
                // The secondary option is reset on screen and secondTariff is cleared before
                // fetchCompareCarrierData, so the new fetch runs with no second tariff selected.
                resetSecondaryOption()
                viewModel.run {
                    secondTariff = null
                    fetchCompareCarrierData()
                }
            }

            6 -> (target as SplashFragment).apply {
                // Pausing and seeking to duration moves playback to its end, and nothing happens
                // to it if the binding, view or player is missing.
                binding?.videoView?.player?.run {
                    pause()
                    seekTo(duration)
                }
                // Queued messages with codes 1 and 3 are dropped before afterVideoTask is
                // scheduled with a delay of 50.
                handler.run {
                    removeMessages(1)
                    removeMessages(3)
                    removeMessages(1)
                    scheduleDelayed(afterVideoTask, 50)
                }
            }

            7 -> NavigationHelper.openLink((target as MoreInfoFragment), 2132017215)

            8 -> NavigationHelper.openLink((target as SocialMediaFragment), 2132017888)

            9 -> NavigationHelper.findNavController(target as PlansBundlesCategoriesFragment).navigate(2131362811)

            10 -> (target as PlansListFragment).run {
                activity?.let {
                    MaterialAlertDialogBuilder(it, 0).h(R.string.general_error_description)
                        .k(R.string.general_ok, null).f()
                }
            }

            11 -> (target as AutomaticBillPaymentFragment).run {
                // showConfirmationDialog gets two texts, recharge_search_bill_by filled with the
                // mobile-number label and a continue question, plus RechargeNavigationAction(4,
                // this) as its action.
                val automaticBill = getString(R.string.recharge_search_bill_by, getString(R.string.general_mobile_number))
                val continueAutomaticBill = getString(R.string.flight_message_continue_question)
                showConfirmationDialog(automaticBill, continueAutomaticBill, RechargeNavigationAction(4, this))
            }

            12 -> (target as CreditCardPayRechargePhoneNumberFragment).permissionRequester.launch(
                Manifest.permission.READ_CONTACTS)

            13 -> (target as PayDownPaymentFragment).run {
                verifyWhatsapp()
                // Checks run in a fixed order, and the first failure shows its error and stops. A
                // deposit option must be chosen, then the amount must be present and pass
                // zc.l_2.k, then it must lie within the option's min and max. The request is
                // posted only with confirmCheckBox ticked, and an unticked box ends the click with
                // no message.
                binding?.let {
                    val amount = it.amountTextLayout.getValue()
                    // With no radio button checked, or with a tag that isn't a DepositTransaction,
                    // selectedTransaction is null.
                    val selectedTransaction = it.paymentOptionsGroup.run {
                        findViewById<View>(checkedRadioButtonId)
                    }?.tag as? DepositTransaction
                    if (selectedTransaction == null) showErrorDialog(getString(R.string.payment_error_view_noamount))
                    else if (amount.isEmpty() || zc.l_2.k(amount) == null)
                        showErrorDialog(getString(R.string.payment_error_view_nolirtsurve))
                    else {
                        val min = selectedTransaction.minAmount
                        // compareTo ignores scale, so 10.00 against a min of 10 gives 0 and
                        // passes, and a null min skips this check. With min 10, an amount of 5
                        // shows the message filled with 10.
                        if (min != null && BigDecimal(amount).compareTo(min) < 0)
                            showErrorDialog(getString(2132017734, min.toLong()))
                        else {
                            val max = selectedTransaction.maxAmount
                            if (max != null && BigDecimal(amount).compareTo(max) > 0) {
                                // toBigInteger drops any fraction, so a max of 500.75 is shown as
                                // 500, and a null max skips this check.
                                showErrorDialog(getString(2132017733, max.toBigInteger()))
                            } else if (it.confirmCheckBox.isChecked) {
                                // The amount is kept as a Double once the BigDecimal checks pass.
                                // amount and request are set before amountEvent, so both are
                                // already in place when amountEvent changes.
                                val requestedAmount = amount.toDouble()
                                viewModel?.run {
                                    this.amount = requestedAmount
                                    request = selectedTransaction
                                    amountEvent.value = requestedAmount
                                }
                            }
                        }
                    }
                }
            }

            // Clicks are ignored on this screen.
            14 -> {}

            15 -> (target as PayRechargeCategoriesFragment).run {
                when {
                    // These are checked in order. When requiresRegistration holds, a message
                    // appears whose OK runs ExitActivityListener. Otherwise, with
                    // isPasswordRegistered, the screen navigates with an empty Bundle. In any
                    // other case a prompt appears whose create-password button runs
                    // RechargeDialogClickListener(this, 1).
                    requiresRegistration(this) -> {
                        MaterialAlertDialogBuilder(requireActivity(), 0)
                            .h(R.string.payment_alert_register_message)
                            .k(android.R.string.ok, ExitActivityListener(this))
                            .run {
                                a.m = false
                                // The message view is looked up on the dialog f() returns, then
                                // bolded with tighter letter spacing, and if it isn't found the
                                // text keeps its default style.
                                f().findViewById<android.widget.TextView>(android.R.id.message)?.run {
                                    letterSpacing = -.05f
                                    setTypeface(Typeface.DEFAULT_BOLD)
                                }
                            }
                    }
                    session.run { isPasswordRegistered } -> NavigationHelper.findNavController(this).navigate(2131361871, Bundle())
                    else -> {
                        val okListener = RechargeDialogClickListener(this, 1)
                        MaterialAlertDialogBuilder(requireActivity(), 0).h(R.string.profile_error_register_message)
                            .k(R.string.login_create_new_password, okListener)
                            .i(android.R.string.cancel, null)
                            .f()
                    }
                }
            }

            // Kinds 16 and 17 only forward to the screen's presenter and do nothing while it is
            // null.
            16 -> (target as ServiceEOCNumberFragment).presenter?.submit()

            else /* 17 */ -> (target as ServicePreferredNumberDetailsFragment).presenter?.submit()
        }
    }
}
