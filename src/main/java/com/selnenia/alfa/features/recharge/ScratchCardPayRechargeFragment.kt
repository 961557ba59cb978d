/*
 * Screen for recharging a prepaid line with a scratch-card code, gated by a form validator.
 * onActivityCreated wires an observer on resultLiveData and a throttled submit button whose clicks
 * reach ButtonClickConsumer and then chatSession.submit(). It also builds either the validator or,
 * when isFragmentAppDebuggable(this) is true, a blocking dialog. A passing form calls onSubmit,
 * and startPayRecharge then sends the number and code through statusUseCase into resultLiveData.
 * Because createViewModel returns the store-scoped instance, the request and the observer share
 * one LiveData.
 */
package com.selnenia.alfa.features.recharge

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import bindings.ServiceDiffCallback
import app.injection2.LiveDataUseCaseNoRetry
import app.data.mapping.isFragmentAppDebuggable
import com.selnenia.alfa.R
import app.features.observe.StackTraceLogger
import app.dialog.AlertDialogBuilder
import app.exception.AppExceptionFactory
import app.alfa.lambdas.ClickActionListener
import app.alfa.lambdas.FragmentCallback
import app.validation.ConfirmMatchValidator
import app.validation.phone.PhoneFormatValidator
import app.validation.RequiredRule
import rx.FunctionConsumer
import app.observers.CallbackObserver
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import com.jakewharton.rxbinding3.view.clicks
import survey.GetSurveyUseCase
import app.recharge.ui.ClearableViewModel
import app.recharge.ui.HiltScratchCardPayRechargeFragment
import app.recharge.StatusUseCase
import app.viewvalidation.FormValidator as ChatSession
import extensions.getLayoutText as getInputText
import app.widgets.setErrorText
import java.util.concurrent.TimeUnit

class ScratchCardPayRechargeFragment :
    HiltScratchCardPayRechargeFragment<ServiceDiffCallback, ClearableViewModel>(),
    ChatSession.ValidationListener {

    /**
     * Must be injected before onDestroy, which disposes it; if it is unset, that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getSurveyUseCase: GetSurveyUseCase

    lateinit var appExceptionFactory: AppExceptionFactory

    /**
     * Null until the validator is built in onActivityCreated, and stays null on the debuggable
     * path, where submit clicks then do nothing.
     */
    var chatSession: ChatSession? = null
    fun shouldShowBackButton(): Boolean = true
    override fun getAnalyticsScreenName(): String = "RechargeFromScratchCardScreen"

    /**
     * Does nothing without a view binding. Otherwise it reads both inputs and starts one status
     * request whose result lands in resultLiveData.
     */
    fun startPayRecharge() {
        binding?.let {
            val viewModel = createViewModel()
            val rechargeCode = it.rechargeCodeLayout.getInputText()
            val prepaidNumber = it.prepaidNumberLayout.getInputText()
            // StatusParams takes the prepaid number first and the recharge code second.
            val request = StatusUseCase.StatusParams(prepaidNumber, rechargeCode)
            LiveDataUseCaseNoRetry(
                viewModel.statusUseCase,
                request,
                viewModel.resultLiveData,
                viewModel.appExceptionFactory,
                null
            ).execute()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed; a
        // null resultLiveData leaves no observer.
        createViewModel().resultLiveData?.observe(
            viewLifecycleOwner,
            ObserverWrapper(FragmentCallback(17, this))
        )

        binding?.let {
            it.prepaidNumberLayout.setEndIconOnClickListener(ClickActionListener(15, this))
            val button = it.submitButton
            // throttleFirst lets the first click through and drops any within the next 500 ms:
            // taps at 0, 200 and 600 ms give clicks at 0 and 600.
            val clicks = button
                .clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(UiSchedulers.mainThread())
            // Errors in the click stream go to StackTraceLogger, and the observer is handed to
            // addDisposable so the subscription is tracked with the fragment.
            val observer = CallbackObserver(
                ButtonClickConsumer<Any>(button, this),
                FunctionConsumer(StackTraceLogger)
            )
            clicks.subscribe(observer)
            addDisposable(observer)
        }

        if (isFragmentAppDebuggable(this)) {
            // The dialog cannot be dismissed with back or an outside tap; its only button finishes
            // the activity.
            AlertDialogBuilder(requireActivity(), 0)
                .setMessage(R.string.debug_survey_fragment_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                .setCancelable(false)
                .show()
                .getButton(DialogInterface.BUTTON_POSITIVE).apply {
                    letterSpacing = -0.05f
                    typeface = Typeface.DEFAULT_BOLD
                }
        } else {
            binding?.apply {
                val required = RequiredRule(getString(R.string.validation_required))
                val wrongNumber =
                    PhoneFormatValidator(getString(R.string.validation_wrong_number))
                val confirmMatch = ConfirmMatchValidator(
                    prepaidNumberLayout, reenterPrepaidNumberLayout,
                    getString(R.string.validation_confirm_match)
                )
                // The re-entered number must be present and must match the first number.
                // chatSession is assigned before start() so that submit clicks and onDestroyView
                // can reach it.
                ChatSession
                    .FormValidatorBuilder()
                    .addInput(prepaidNumberLayout, required, wrongNumber)
                    .addInput(reenterPrepaidNumberLayout, required, confirmMatch)
                    .addInput(rechargeCodeLayout, required)
                    .setListener(this@ScratchCardPayRechargeFragment)
                    .build()
                    .also { chatSession = it }
                    .start()
            }
        }
    }

    /**
     * ViewModelProvider keeps one ClearableViewModel per viewModelStore, so each call returns the
     * same instance while the fragment lives.
     */
    override fun createViewModel(): ClearableViewModel =
        ViewModelProvider.create(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[ClearableViewModel::class]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(container, ViewBindingInflater)

    override fun onDestroy() {
        super.onDestroy()
        getSurveyUseCase.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The validator is cleared together with the view whose inputs it watches.
        chatSession?.clear()
    }

    fun setupToolbar() {
        findActionBar()?.setTitle(R.string.recharge_from_scrach_title)
    }

    /** The form passed: the card's code goes to the server. */
    override fun onSubmit() = startPayRecharge()

    override fun onValidationError(allErrorsMessage: String?, extradata: String?) {
        // Both number fields show the same combined message, and null becomes empty text; the
        // recharge code field gets none.
        binding?.apply {
            prepaidNumberLayout.setErrorText(allErrorsMessage ?: "")
            reenterPrepaidNumberLayout.setErrorText(allErrorsMessage ?: "")
        }
    }
}
