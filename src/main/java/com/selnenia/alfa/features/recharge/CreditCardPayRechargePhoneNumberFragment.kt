/*
 * Collects a phone number twice for a credit card recharge and passes it on to the payment step.
 * onViewCreated turns off the text insertion menu on both fields from API 23. It then builds a
 * FormValidator, aliased ChatSession: the first field must be filled and digits-only, and the
 * second must be filled and equal to the first. The submit button goes through
 * ClickActionListener, and onSubmit, the ValidationListener callback, clears lastCurrency on the
 * activity's PayMyBillViewModel and navigates with the number. onDestroyView clears the validator
 * that onViewCreated built.
 */
package com.selnenia.alfa.features.recharge

import android.annotation.TargetApi
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import base.BaseRechargeFragment
import app.recharge.ui.PayMyBillViewModel
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentCreditCardPayRechargePhoneNumberBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.features.observe.BaseViewModel
import app.features.observe.TextViewLinkHelper
import extensions.getLayoutText
import extensions.hideSoftInput
import extensions.setLayoutText
import app.validation.ConfirmMatchValidator
import app.validation.phone.DigitsOnlyPhoneValidator
import app.validation.RequiredRule
import app.data.mapping.isFragmentAppDebuggable
import app.viewvalidation.FormValidator as ChatSession
import app.viewvalidation.FormValidator.FormValidatorBuilder

/**
 * Implements ChatSession.ValidationListener, so the validator built in onViewCreated can call back
 * into onSubmit.
 */
class CreditCardPayRechargePhoneNumberFragment :
    BaseRechargeFragment<FragmentCreditCardPayRechargePhoneNumberBinding, BaseViewModel>(),
    ChatSession.ValidationListener {

    override fun getAnalyticsScreenName() = "RechargeCreditCard_MobileNumber"

    /** Asks for contacts access (the click dispatchers start it); the grant itself is the result. */
    val permissionRequester = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { }
    fun isToolbarShown(): Boolean = true
    fun setActionBarTitle() {
        supportActionBar?.setTitle(R.string.msisdn_screen_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(container, FragmentCreditCardPayRechargePhoneNumberBinding::inflate)

    /**
     * Stays null when the debuggable branch returns early, so the safe call in onDestroyView then
     * skips clear.
     */
    var phoneFormValidator: ChatSession? = null

    override fun onDestroyView() {
        super.onDestroyView()
        phoneFormValidator?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            TextViewLinkHelper.setClickableLinkText(linkText) { }
            prepaidNumberLayout.apply {
                // The end icon of the first field only hides the soft keyboard; it does not change
                // the text.
                setEndIconOnClickListener {
                    requireActivity().hideSoftInput()
                }
            }
            // customInsertionActionModeCallback exists only from API 23, so older devices keep the
            // default menu on both fields.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Disable paste and select all in both number fields
                prepaidNumberLayout.editText?.customInsertionActionModeCallback =
                    PhoneNumberActionModeCallback()
                reenterPrepaidNumberLayout.editText?.customInsertionActionModeCallback =
                    ReenterPhoneNumberActionModeCallback()
            }
        }
        // When this check holds, a non-cancelable dialog replaces the form, and OK finishes the
        // whole activity.
        if (isFragmentAppDebuggable(this)) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(R.string.unexpected_error_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                .setCancelable(false)
                .show().apply {
                    // The message view exists only after show(), so it is looked up and restyled
                    // here; the null-safe call skips styling if the dialog has no such view.
                    findViewById<TextView>(android.R.id.message)?.apply {
                        letterSpacing = -0.05f
                        typeface = Typeface.DEFAULT_BOLD
                    }
                }
            // Returning here leaves the validator null and the submit button unwired.
            return
        }
        binding?.apply {
            val requiredRule = RequiredRule(getString(R.string.required_field))
            val phoneValidator =
                DigitsOnlyPhoneValidator(getString(R.string.phone_number_format_invalid))
            val confirmMatchValidator = ConfirmMatchValidator(
                prepaidNumberLayout,
                reenterPrepaidNumberLayout,
                getString(R.string.phone_numbers_mismatch)
            )

            // Rules run in the order given per input; the second field is checked as required
            // before ConfirmMatchValidator compares it with prepaidNumberLayout. onStart is called
            // as soon as the validator is built.
            phoneFormValidator = FormValidatorBuilder()
                .addInput(prepaidNumberLayout, requiredRule, phoneValidator)
                .addInput(reenterPrepaidNumberLayout, requiredRule, confirmMatchValidator)
                .listener(this@CreditCardPayRechargePhoneNumberFragment)
                .build()
                .also { it.onStart() }

            // The click goes to ClickActionListener with code 11 and this fragment, not straight
            // to onSubmit.
            submitButton.setOnClickListener(app.fleet.ClickActionListener(11, this@CreditCardPayRechargePhoneNumberFragment))
        }
    }

    /**
     * Writes the same value into both fields, so the match rule holds for it; a null number
     * becomes an empty string and then fails the required rule.
     */
    fun showPhoneNumber(phoneNumber: String?, extra: String?) {
        binding?.apply {
            prepaidNumberLayout.setLayoutText(phoneNumber.orEmpty())
            reenterPrepaidNumberLayout.setLayoutText(phoneNumber.orEmpty())
        }
    }

    /**
     * This class disables the "Select All" and "Paste" options from the ActionBar on API 23
     * or higher.
     */
    @TargetApi(Build.VERSION_CODES.M)
    class PhoneNumberActionModeCallback : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        /**
         * Returning false here stops the action mode from starting, so no paste or select all menu
         * appears and the other methods are not reached for that mode.
         */
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }

    /**
     * This class disables the "Select All" and "Paste" options from the ActionBar on API 23
     * or higher.
     */
    @TargetApi(Build.VERSION_CODES.M)
    class ReenterPhoneNumberActionModeCallback : ActionMode.Callback {
        /**
         * Same behavior as PhoneNumberActionModeCallback, set on the reenter field.
         */
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {}
    }

    override fun onSubmit() {
        binding?.apply {
            // The view model is scoped to the activity, so other fragments of that activity see
            // lastCurrency reset; with no activity attached the reset is skipped.
            activity?.let { ViewModelProvider(it)[PayMyBillViewModel::class.java] }?.lastCurrency = null
            // Only the first field is read; the validator has already required the second to match
            // it.
            val phone = prepaidNumberLayout.getLayoutText()

            // The payment step reads the number from the "phoneNumber" argument.
            NavHostFragment.findNavController(this@CreditCardPayRechargePhoneNumberFragment)
                .navigate(R.id.action_credit_card_payment_step, bundleOf("phoneNumber" to phone))
        }
    }
}
