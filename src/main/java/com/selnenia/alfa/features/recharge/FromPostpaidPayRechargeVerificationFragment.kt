/*
 * Runs the screen where the user types a verification code to confirm a recharge paid from a
 * postpaid line, with the target number and amount taken from the navigation arguments. A
 * throttled tap on the action button reads the code and runs the ViewModel's
 * postpaidpayRechargeVerification use case, which reports into doneLiveData. The doneLiveData
 * observer either shows the error message or hands the result to CallbackDispatcher 21. The
 * ViewModel is scoped to the activity. In a debuggable build, a blocking dialog closes the
 * activity before the screen can be used.
 */
package com.selnenia.alfa.features.recharge

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.data.mapping.isFragmentAppDebuggable
import app.features.observe.StackTracePrinter as DefaultErrorHandler
import app.features.observe.hideKeyboard
import app.injection2.use
import app.callbacks.CallbackDispatcher
import app.state.ResourceStatus
import app.recharge.TransferUseCase
import consumers.ErrorConsumer
import app.exception.AppExceptionFactory
import utils.textValue
import usecase.FetchUseCase
import balance.BaseRechargeFragment
import app.recharge.ui.PrepaidNumberViewModel
import balance.RechargeVerificationArgs
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentFromPostpaidPayRechargeVerificationBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.view.clicks
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class FromPostpaidPayRechargeVerificationFragment :
    BaseRechargeFragment<FragmentFromPostpaidPayRechargeVerificationBinding, PrepaidNumberViewModel>() {

    @Inject
    lateinit var getSurveyUseCase: FetchUseCase

    @Inject
    lateinit var tracker: AppExceptionFactory

    /**
     * The number and amount are read lazily, so the arguments are only read on first use, after
     * the fragment has them.
     */
    private val navArgs by navArgs<RechargeVerificationArgs>()

    private val number: String by lazy {
        navArgs.number
    }

    private val amount: String by lazy {
        navArgs.amount
    }

    /**
     * The ViewModel is keyed to the hosting activity, so fragments in the same activity share one
     * instance. It is null while the fragment is not attached.
     */
    override fun createViewModel(): PrepaidNumberViewModel? =
        activity?.let { ViewModelProvider(it)[PrepaidNumberViewModel::class.java] }

    fun applyTheme() {
        supportActionBar?.setTitle(R.string.recharge_verification_title)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.run {
            // throttleFirst lets one tap through and drops the others for the next 500 ms. Taps at
            // 0, 200 and 600 ms submit twice, at 0 and 600, which keeps a double tap from sending
            // the code twice.
            val disposable = actionButton.clicks()
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onActionButtonClicked() }, ErrorConsumer(DefaultErrorHandler))
            addDisposable(disposable)
        }
        // Tied to the view lifecycle, so no callback reaches a destroyed view.
        // A refusal shows the server's message; a success goes on as CallbackDispatcher 21 has it (the survey).
        viewModel?.doneLiveData?.observe(viewLifecycleOwner) { if (it.state == ResourceStatus.ERROR) showErrorDialog(it.message.orEmpty()) else CallbackDispatcher(21, this)(it) }
        // The dialog cannot be cancelled, and its only button finishes the activity, so a
        // debuggable build never gets past this screen even though the listeners above are already
        // in place.
        if (isFragmentAppDebuggable(this)) {
            val dialog = MaterialAlertDialogBuilder(requireActivity(), 0)
                .setMessage(R.string.debug_build_warning)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    requireActivity().finish()
                }
                .setCancelable(false)
                .show()
            // getButton only returns the button once the dialog is shown, so the styling has to
            // follow show().
            val okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            okButton.letterSpacing = -.05f
            okButton.typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(container, FragmentFromPostpaidPayRechargeVerificationBinding::inflate)

    private fun onActionButtonClicked() {
        hideKeyboard()
        binding?.run {
            viewModel?.run {
                // The typed code is read at tap time, so whatever is in the field when the tap
                // passes the throttle is what gets sent.
                val code = inputLayout.textValue()
                // The use case is cleared before every run, so each tap starts its run from a
                // cleared use case.
                postpaidpayRechargeVerification.clear()
                postpaidpayRechargeVerification.use(TransferUseCase.TransferParams(code, amount, number),
                    doneLiveData, appExceptionFactory, appNavigator)
            }
        }
    }

    private fun rechargeDone(intent: Intent?) {
        getSurveyUseCase.use(Unit, appExceptionFactory = tracker)
        intent?.let { startActivity(it) }
    }

    /**
     * The survey use case belongs to the fragment instance rather than its view, so it is disposed
     * in onDestroy and not when the view goes.
     */
    override fun onDestroy() {
        super.onDestroy()
        getSurveyUseCase.dispose()
    }
}
