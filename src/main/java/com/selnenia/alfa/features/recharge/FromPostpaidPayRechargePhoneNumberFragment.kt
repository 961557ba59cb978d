/*
 * Collects a phone number entered twice and a source account picked from a spinner. Once both
 * entries agree it looks the number up, and on submit it runs a recharge from the chosen account.
 * Data flows through the fragment-scoped PrepaidNumberViewModel: lookupNumber results land in
 * messageLiveData and are applied by onStatus, while submit runs the recharge use case into
 * plansLiveData, whose success shows a note dialog and passes the result on. The two observers are
 * attached before the debuggable check, but the validators, the submit listener and the lookup
 * stream are only set up when that check passes.
 */
package com.selnenia.alfa.features.recharge

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentFromPostpaidPayRechargePhoneNumberBinding as FromPostpaidPayRechargePhoneNumberBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding4.widget.textChanges
import app.injection2.LiveDataUseCase as SubmitDetailsUseCase
import app.recharge.AccountStatementUseCase as RechargeFromPostpaidUseCase
import app.features.observe.observeFragmentEvent
import app.features.observe.observeResource
import app.viewvalidation.FormValidator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.model.StatementItem
import app.validation.phone.PhoneFormatValidator
import recharge.ClickListener2
import app.recharge.ui.PrepaidNumberViewModel
import app.validation.RequiredRule as RequiredValidator
import app.data.mapping.isFragmentAppDebuggable
import app.state.Resource
import app.widgets.setErrorText
import utils.textValue
import app.validation.ConfirmMatchValidator
import app.validation.PhoneNumbers
import java.util.concurrent.TimeUnit
import app.listeners.FragmentUpdateLambda

class FromPostpaidPayRechargePhoneNumberFragment : ClickListener2<FromPostpaidPayRechargePhoneNumberBinding, PrepaidNumberViewModel>(),
        FormValidator.ValidationListener {
    override fun getAnalyticsScreenName(): String =
        "RechargeFromPostpaidScreen"

    override fun createViewModel(): PrepaidNumberViewModel {
        // A new delegate is created on each call, but viewModels resolves it from the fragment's
        // ViewModelStore, so every call returns the same instance.
        val viewModel by viewModels<PrepaidNumberViewModel>()
        return viewModel
    }

    fun applyTheme() {
        supportActionBar?.setTitle(R.string.recharge_from_postpaid)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeFragmentEvent(createViewModel().messageLiveData, R.id.loader_view) {
            onStatus()
        }
        observeResource(createViewModel().plansLiveData) {
            val title = getString(R.string.note)
            val message = getString(R.string.success_bill)
            showDialog(title, message)
            // The PIN was sent for this number and amount: on to its verification step.
            app.alfa.lambdas.FragmentActionLambda(23, this).invoke(it)
        }
        binding?.run {
            prepaidNumberLayout.setEndIconOnClickListener {
                // The contacts picker receives a different destination id depending on where
                // navigation currently is: static_payment when at single_recharge, and
                // survey_fragment_nav_graph from anywhere else.
                if (findNavController().currentDestination?.id == R.id.single_recharge) {
                    findNavController().navigate(
                            FromPostpaidPayRechargePhoneNumberFragmentDirections.actionFromPostpaidPhoneNumberToPickFromContacts(
                                    R.id.static_payment
                            )
                    )
                } else {
                    findNavController().navigate(
                            FromPostpaidPayRechargePhoneNumberFragmentDirections.actionFromPostpaidPhoneNumberToPickFromContacts(
                                    R.id.survey_fragment_nav_graph
                            )
                    )
                }
            }
            // When this is true, a dialog that only OK can close finishes the activity. The return
            // skips building the validator, so formValidator stays null and the later
            // formValidator?. calls do nothing.
            if (isFragmentAppDebuggable(this@FromPostpaidPayRechargePhoneNumberFragment)) {
                val dialog = MaterialAlertDialogBuilder(requireActivity())
                        .setTitle(R.string.message_warning_app_is_debuggable)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            requireActivity().finish()
                        }.apply {
                            setCancelable(false)
                        }.show()
                // Apply styles to text view in dialog
                dialog.findViewById<TextView>(android.R.id.message)?.apply {
                    letterSpacing = -0.05f
                    typeface = Typeface.DEFAULT_BOLD
                }
                return
            }
            // Both inputs share the same required rule instance; the confirm rule compares the
            // re-entered field against prepaidNumberLayout.
            val requiredValidator = RequiredValidator(getString(R.string.this_field_required))
            val phoneFormatValidator = PhoneFormatValidator(getString(R.string.invalid_phone_number_format))
            val confirmMatchValidator = ConfirmMatchValidator(
                    prepaidNumberLayout,
                    reenterPrepaidNumberLayout,
                    getString(R.string.confirm_phone_mismatch)
            )
            // Validation failures for either field reach onValidationError through the listener
            // set here.
            formValidator = FormValidator.FormValidatorBuilder().apply {
                addInput(prepaidNumberLayout, requiredValidator, phoneFormatValidator)
                addInput(reenterPrepaidNumberLayout, requiredValidator, confirmMatchValidator)
                validationListener = this@FromPostpaidPayRechargePhoneNumberFragment
            }.build()

            formValidator?.updateButtonState()
            submitButton.setOnClickListener {
                submit()
            }
            // editText!! throws if the layout has no EditText. debounce emits only after 300 ms
            // without a change, so typing 7, 71 and 712 quickly yields one emission. Because
            // debounce times on a background scheduler, observeOn brings the result back to the
            // main thread before views are touched. onErrorReturn turns an upstream error into an
            // empty string and ends the stream.
            reenterPrepaidNumberLayout.editText!!.textChanges()
                    .skipInitialValue()
                    .debounce(300L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn { "" }
                    .filter {
                        // fails once the view binding has been released
                        requireNotNull(binding) { "Fragment's view binding is null when required" }
                        val phoneNumber = prepaidNumberLayout.editText?.text?.toString()
                        val confirmPhoneNumber = reenterPrepaidNumberLayout.editText?.text?.toString()
                        // The filter ignores the emitted text and reads both fields directly. It
                        // passes only when they are non-empty, identical and accepted by
                        // PhoneNumbers.formatNumber with "961", so a mismatch or an unformattable
                        // number starts no lookup.
                        !phoneNumber.isNullOrEmpty() && phoneNumber == confirmPhoneNumber &&
                                PhoneNumbers.formatNumber("961", phoneNumber) != null
                    }
                    .subscribe {
                        binding?.run {
                            val confirmPhoneNumber = reenterPrepaidNumberLayout.editText?.text?.toString()
                            // A non-empty value shows the loader and starts lookupNumber, whose
                            // result comes back through messageLiveData and onStatus; an empty one
                            // hides the loader and posts an empty success list.
                            if (!confirmPhoneNumber.isNullOrEmpty()) {
                                loaderView.visibility = View.VISIBLE
                                createViewModel().lookupNumber(confirmPhoneNumber)
                            } else {
                                loaderView.visibility = View.GONE
                                createViewModel().messageLiveData.value = Resource.success(emptyList())
                            }
                        }
                    }.let {
                        addDisposable(it)
                    }
            // The loader starts hidden until the lookup stream above shows it.
            loaderView.hideLoading()
            loaderView.visibility = View.GONE
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflateBinding(container, FromPostpaidPayRechargePhoneNumberBinding::inflate)
    }

    fun submit() {
        binding?.run {
            // as? yields null when nothing is selected or the item is not a StatementItem. Both
            // that case and a selectMsisdn equal to "not valid" stop with an error dialog before
            // any request is made.
            val selectedInfo = sourceSpinner.selectedItem as? StatementItem
            if (selectedInfo == null || selectedInfo.selectMsisdn == "not valid") {
                showErrorDialog(getString(R.string.invalid_source))
                return
            }
            val viewModel = createViewModel()
            val phoneNumber = prepaidNumberLayout.textValue()
            // A missing accountNumber is sent as an empty string.
            val params = RechargeFromPostpaidUseCase.StatementParams(phoneNumber, selectedInfo.accountNumber ?: "")
            // The use case is cleared before each execute, so a repeated submit starts from a
            // cleared use case. The outcome is posted to plansLiveData, whose observer in
            // onActivityCreated shows the note dialog.
            viewModel.rechargeUseCase.clear()
            SubmitDetailsUseCase(
                    viewModel.rechargeUseCase,
                    params,
                    viewModel.plansLiveData,
                    viewModel.exceptionFactory,
                    viewModel.navigator,
                    null
            ).execute()
        }
    }

    /** The looked-up number's amounts fill the source spinner (FragmentUpdateLambda 22). */
    private fun onStatus() {
        // Does nothing while messageLiveData has no value or its resource carries no data.
        createViewModel().messageLiveData.value?.data?.let { FragmentUpdateLambda(22, this).invoke(it) }
    }

    fun isValid(): Boolean = true

    override fun onValidationError(tagName: String?, error: String?) {
        binding?.run {
            // Both fields receive the same text: the tag name, or an empty string when it is null.
            prepaidNumberLayout.setErrorText(tagName ?: "")
            reenterPrepaidNumberLayout.setErrorText(tagName ?: "")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ?. call covers the null formValidator left when onActivityCreated returned at the
        // debuggable check.
        formValidator?.clear()
    }

    /**
     * Built in onActivityCreated and null before that.
     */
    var formValidator: FormValidator? = null
}
