/*
 * Lets the user send credit to another line: enter and confirm a number, choose an amount from a
 * spinner, then look the account up. onActivityCreated registers observers on the view model,
 * stateLiveData to setState and fieldsLiveData to bindAccountDetails. It then wires the contact
 * buttons and the two-field validator, loads a prepaid or postpaid disclaimer, and runs
 * transferAmountsUseCase to load the amounts. onSubmit runs accountLookupUseCase into
 * fieldsLiveData, so its result reaches bindAccountDetails through the observer set up earlier.
 * Every createViewModel call returns the same instance, because ViewModelProvider keeps one view
 * model per fragment.
 */
package com.selnenia.alfa.features.recharge

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import base.BaseTransferFragment
import app.recharge.ui.CreditTransferViewModel
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentCreditTransferBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.features.observe.observeResource
import app.features.observe.observeUiState
import extensions.getLayoutText
import extensions.setLayoutText
import androidx.core.text.parseAsHtml
import javax.inject.Inject
import localization.LocalizationsFetcher
import app.validation.ConfirmMatchValidator
import app.validation.phone.PhoneFormatValidator
import repository.SettingsStore
import app.validation.RequiredRule
import app.data.mapping.isFragmentAppDebuggable
import app.recharge.AccountLookupUseCase
import app.injection2.ResultLiveDataUseCase as UseCaseRunner
import app.alfa.bindings.MultiActionLambda
import app.alfa.lambdas.LambdaDispatcher
import app.viewvalidation.FormValidator as ChatSession
import app.viewvalidation.FormValidator.FormValidatorBuilder

/**
 * Implements ChatSession.ValidationListener, so onSubmit is called by transferFormValidator.
 */
class CreditTransferFragment :
    BaseTransferFragment<FragmentCreditTransferBinding, CreditTransferViewModel>(),
    ChatSession.ValidationListener {

    /**
     * Called many times in this class; ViewModelProvider(this) hands back the one stored instance,
     * so all callers share the same LiveData.
     */
    override fun createViewModel(): CreditTransferViewModel =
        ViewModelProvider(this)[CreditTransferViewModel::class.java]

    override fun getAnalyticsScreenName() = "CreditTransferScreen"

    /** Asks for contacts access (the click dispatchers start it); the grant itself is the result. */
    val permissionRequester = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission()) { }

    fun isToolbarShown(): Boolean = true

    fun setActionBarTitle() {
        supportActionBar?.setTitle(R.string.transfer_title)
    }

    @Inject
    lateinit var localizationsFetcher: LocalizationsFetcher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(container, FragmentCreditTransferBinding::inflate, true)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers are registered before either use case runs; results arrive through these
        // two LiveData.
        observeUiState(createViewModel().stateLiveData, ::setState)
        observeResource(createViewModel().fieldsLiveData, ::bindAccountDetails)

        binding?.apply {
            // The end icon and contactsButton both navigate to the same action.
            numberLayout.setEndIconOnClickListener {
                NavHostFragment.findNavController(this@CreditTransferFragment)
                    .navigate(R.id.action_credit_transfer_step)
            }
            // The form's check and send (ClickDispatcher 12).
            root.findViewById<View>(R.id.submitButton).setOnClickListener(app.callbacks.ClickDispatcher(12, this@CreditTransferFragment))
            contactsButton.setOnClickListener {
                NavHostFragment.findNavController(this@CreditTransferFragment)
                    .navigate(R.id.action_credit_transfer_step)
            }
            val requiredRule = RequiredRule(getString(R.string.required_field))
            val phoneValidator = PhoneFormatValidator(getString(R.string.phone_number_format_invalid))
            val confirmMatchValidator = ConfirmMatchValidator(
                numberLayout,
                confirmNumberLayout,
                getString(R.string.phone_numbers_mismatch)
            )

            // Unlike the recharge number screen, the validator is built before the debuggable
            // check, so it exists and is cleared in onDestroyView even when that branch returns.
            transferFormValidator = FormValidatorBuilder()
                .addInput(numberLayout, requiredRule, phoneValidator)
                .addInput(confirmNumberLayout, requiredRule, confirmMatchValidator)
                .listener(this@CreditTransferFragment)
                .build()
                .also { it.onStart() }
        }
        // When this check holds, a non-cancelable dialog is shown and OK finishes the activity;
        // the return skips the disclaimer and the amounts load.
        if (isFragmentAppDebuggable(this)) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(R.string.unexpected_error_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                .setCancelable(false)
                .show().apply {
                    findViewById<TextView>(android.R.id.message)?.apply {
                        letterSpacing = -0.05f
                        typeface = Typeface.DEFAULT_BOLD
                    }
                }
            return
        }
        // The postpaid key is used only when the stored value equals "Postpaid"; any other value,
        // including an empty one, picks the prepaid key.
        loadLocalization(
            localizationsFetcher,
            if (session.getDeviceId() == "Postpaid")
                "pay_and_recharge_credit_card_transfer_postpaid_disclaimer_app"
            else "pay_and_recharge_credit_card_transfer_prepaid_disclaimer_app",
            ""
        ) {
            binding?.apply {
                // trim drops leading and trailing whitespace from the parsed HTML, such as the
                // newlines added after a closing paragraph.
                disclaimer.text = it.parseAsHtml().trim()
            }
        }
        val viewModel = createViewModel()
        // Runs with Unit as its parameter and reports through stateLiveData; the loaded result is
        // passed to onAmountsLoaded.
        UseCaseRunner(
            viewModel.transferAmountsUseCase,
            Unit,
            viewModel.stateLiveData,
            viewModel.exceptionFactory,
            viewModel.scheduler
        ) { viewModel.onAmountsLoaded(it) }.execute()
    }

    /** The amounts offered for the line, shown as the spinner's entries (MultiActionLambda 20). */
    fun setState(state: Any?) {
        MultiActionLambda(20, this).invoke(state)
    }

    /** Receiver and amount after the PIN was sent: on to the verification step (LambdaDispatcher 18). */
    fun bindAccountDetails(details: Pair<String, String>) {
        LambdaDispatcher(18, this).invoke(details)
    }

    /**
     * Used only to choose the disclaimer key in onActivityCreated.
     */
    @Inject
    lateinit var session: SettingsStore
    var transferFormValidator: ChatSession? = null

    override fun onDestroyView() {
        super.onDestroyView()
        transferFormValidator?.clear()
    }

    /**
     * Writes the same number into both fields so the match rule holds; null becomes an empty
     * string.
     */
    fun showPhoneNumber(phoneNumber: String?, extra: String?) {
        binding?.apply {
            numberLayout.setLayoutText(phoneNumber.orEmpty())
            confirmNumberLayout.setLayoutText(phoneNumber.orEmpty())
        }
    }

    override fun onSubmit() {
        binding?.apply {
            // Position 0 counts as no choice, so the first entry cannot be sent. With an empty
            // spinner the position is -1 and the error dialog shows too.
            if (amountSpinner.selectedItemPosition <= 0) {
                showErrorDialog(getString(R.string.recharge_please_select_amount_error))
            } else {
                val viewModel = createViewModel()
                // Assumes every adapter item is a RechargeSummary.Item; a null amount is sent as
                // an empty string.
                val params = AccountLookupUseCase.LookupParams(
                    numberLayout.getLayoutText(),
                    (amountSpinner.selectedItem as RechargeSummary.Item).amount.orEmpty()
                )
                // The lookup reports into fieldsLiveData, so its result reaches bindAccountDetails
                // through the observer registered in onActivityCreated.
                UseCaseRunner(
                    viewModel.accountLookupUseCase,
                    params,
                    viewModel.fieldsLiveData,
                    viewModel.exceptionFactory,
                    viewModel.scheduler,
                    null
                ).execute()
            }
        }
    }
}
