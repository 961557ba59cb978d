/*
 * Shows the confirmation screen for a credit transfer and submits it with the PIN typed on the
 * screen. The receiver and amount come from navigation arguments. The description text is built
 * from the app language and a localization fetched asynchronously. Confirm clicks are throttled
 * and handed to TransferClickListener, and the outcome arrives through the activity-scoped
 * CreditTransferViewModel's messageLiveData, observed by CreditTransferStatusObserver. When
 * isFragmentAppDebuggable reports true, a blocking dialog is shown instead and that observer is
 * never attached.
 */
package com.selnenia.alfa.features.recharge

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentCreditTransferVerificationBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding4.view.clicks
import core.inflateBindingView
import app.exception.AppExceptionFactory
import extensions.handleRxError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import localization.LocalizationsFetcher
import app.recharge.ui.BaseBindingFragment
import app.recharge.ui.CreditTransferStatusObserver
import app.recharge.ui.CreditTransferVerificationArgs
import app.recharge.ui.CreditTransferViewModel
import repository.SettingsStore
import app.data.mapping.isFragmentAppDebuggable
import usecase.FetchUseCase
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CreditTransferVerificationFragment : BaseBindingFragment<FragmentCreditTransferVerificationBinding, CreditTransferViewModel>() {

    private val args by navArgs<CreditTransferVerificationArgs>()

    @Inject
    lateinit var getSurveyUseCase: FetchUseCase
    @Inject
    lateinit var exceptionFactory: AppExceptionFactory
    @Inject
    lateinit var session: SettingsStore
    @Inject
    lateinit var localizationsFetcher: LocalizationsFetcher

    /**
     * Resolved on first read from the navigation arguments; TransferClickListener reads this and
     * amount when building the transfer request.
     */
    val receiver by lazy { args.receiver }

    val amount by lazy { args.amount }

    override fun createViewModel(): CreditTransferViewModel? {
        // Scoped to the hosting activity, so every call, including those from
        // TransferClickListener, returns the same instance that other fragments of that activity
        // share; the result is null when the fragment is not attached.
        return activity?.let { ViewModelProvider(it)[CreditTransferViewModel::class.java] }
    }

    fun applyTheme() {
        supportActionBar?.setTitle(R.string.credit_transfer)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Symbol placement depends only on whether the stored language is "ar": an amount of 10
        // becomes "10$" for it and "$10" otherwise.
        val isRtl = session.getAppLanguage() == "ar"
        val amountText = (if (isRtl) {
            "${amount}$"
        } else {
            "$$amount"
        })
        // The description is only set inside this callback, so until it runs the text view keeps
        // its layout value; the binding may be released by then, hence binding?.run.
        localizationsFetcher.fetchString("_-_invalid_-_", "") { headerLocalization ->
            binding?.run {
                // With a non-empty localization the _ar resource is used, and the localization is
                // appended after it for Arabic or placed before it otherwise; an empty
                // localization falls back to the plain resource.
                descriptionText.text = if (headerLocalization.isNotEmpty()) {
                    val text = getString(
                        R.string.bum_transfer_verification_desc_ar,
                        amountText,
                        receiver
                    )
                    if (session.getAppLanguage() == "ar") {
                        "${text}${headerLocalization}"
                    } else {
                        "${headerLocalization}${text}"
                    }
                } else {
                    getString(
                        R.string.bum_transfer_verification_desc,
                        amountText,
                        receiver
                    )
                }
            }
        }
        binding?.run {
            // throttleFirst lets only the first click in each 500 ms window through, so a quick
            // double tap submits once.
            confirmButton.clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    TransferClickListener(
                        confirmButton,
                        this@CreditTransferVerificationFragment
                    ), ::handleRxError
                ).let {
                    addDisposable(it)
                }
        }

        // This check runs after the click subscription but before the result observer. When it is
        // true, the dialog can only be closed with OK, which finishes the activity, and the early
        // return leaves messageLiveData unobserved.
        if (isFragmentAppDebuggable(this@CreditTransferVerificationFragment)) {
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
        val viewModel = createViewModel()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel?.messageLiveData?.observe(viewLifecycleOwner, CreditTransferStatusObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBindingView(container, FragmentCreditTransferVerificationBinding::inflate)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The injected use case is cancelled only when the fragment itself is destroyed, not when
        // just its view is.
        getSurveyUseCase.cancel()
    }
}
