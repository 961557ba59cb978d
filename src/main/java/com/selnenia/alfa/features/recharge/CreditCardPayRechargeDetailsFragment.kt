/*
 * Shows one recharge bill's details for the phone number and currency passed in the navigation
 * arguments, using a PayMyBillViewModel held by the activity. After the activity is created, it
 * observes the shared balance, the bill details and payment action events, then asks the view
 * model to load the bill. A non-null bill fills the WebView footer and the pay controls, while a
 * null bill sends the user back. When isFragmentAppDebuggable is true, a blocking dialog is shown
 * and the load never starts.
 */
package com.selnenia.alfa.features.recharge

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentCreditCardPayRechargeDetailsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import creditcard.BaseBindingFragment
import app.recharge.ui.ExchangeRateObserver
import app.recharge.ui.PayMyBillViewModel
import app.features.observe.observeResource
import app.features.observe.observeUiState
import app.recharge.ui.BalanceHolder
import javax.inject.Inject
import localization.LocalizationsFetcher
import repository.SettingsStore
import app.alfa.lambdas.FragmentCallback
import app.features.observe.loadHtml
import androidx.navigation.fragment.findNavController
import app.data.mapping.isFragmentAppDebuggable

class CreditCardPayRechargeDetailsFragment : BaseBindingFragment<FragmentCreditCardPayRechargeDetailsBinding, PayMyBillViewModel>() {
    @Inject lateinit var localizationsFetcher: LocalizationsFetcher
    @Inject lateinit var analyticsTracker: SettingsStore

    /**
     * Parsed on first use, so the arguments are only read once the fragment has them;
     * requireArguments throws if it has none.
     */
    private val args by lazy { CreditCardPayRechargeDetailsArgs.fromBundle(requireArguments()) }

    val phoneNumber by lazy { args.phoneNumber }
    val currency by lazy { args.currency }
    /**
     * Reads args.currency, so it holds the same value as currency; this is what loadBillDetails
     * receives as its currency.
     */
    val paymentReference by lazy { args.currency }

    override fun onViewReady() {
        activityHandler?.setTitle(2132017784)
    }

    // Shared with the activity, null while the fragment is detached
    override fun createViewModel(): PayMyBillViewModel? = activity?.let {
        ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[PayMyBillViewModel::class]
    }

    override fun getAnalyticsScreenName(): String? = "RechargeCreditCard_DetailsScreen"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // new one is attached when the view is recreated.
        BalanceHolder.balance.observe(viewLifecycleOwner, ExchangeRateObserver(this))

        observeUiState(viewModel?.billDetailsLiveData) { bill ->
            if (bill != null) {
                binding?.webView?.clearHistory()
                // Expects the bill as a Triple whose third element is non-null, and a null third
                // element throws here. That element and the section name fill the footer HTML
                // template, and the WebView history is cleared before the new page is loaded.
                binding?.webView?.loadHtml(getString(R.string.url_payments_footer_html, "credit-card-payment-instructions", (bill as Triple<*, *, *>).third!!))
                // The card's charge and its pay button (FragmentUpdateLambda 21).
                app.listeners.FragmentUpdateLambda(21, this@CreditCardPayRechargeDetailsFragment).invoke(bill)
            } else if (!isFragmentAppDebuggable(this@CreditCardPayRechargeDetailsFragment)) {
                // A null bill leaves the screen, except when the app is debuggable, where the
                // blocking dialog below keeps the user on this screen.
                findNavController().popBackStack()
            }
        }

        observeResource(viewModel?.paymentActionEvent) { result ->
            // A success's payment action opens the payment page; loading and errors are shown by
            // observeResource itself.
            FragmentCallback(14, this@CreditCardPayRechargeDetailsFragment).invoke(result)
        }

        // Blocks the screen with a non-cancelable dialog that closes the activity
        if (isFragmentAppDebuggable(this@CreditCardPayRechargeDetailsFragment)) {
            MaterialAlertDialogBuilder(requireActivity())
                    .setTitle(R.string.mask_do_you_want_to_continue)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        requireActivity().finish()
                    }
                    .setCancelable(false)
                    .show()
                    .getButton(DialogInterface.BUTTON_POSITIVE)
                    .apply {
                        letterSpacing = -0.05f
                        typeface = Typeface.DEFAULT_BOLD
                    }
            // Returning here skips loadBillDetails, so no bill is requested while the dialog is
            // up.
            return
        }
        // The bill is loaded for the phone number in the chosen currency.
        viewModel?.loadBillDetails(phoneNumber = phoneNumber, currency = paymentReference)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        return inflateBinding(container, FragmentCreditCardPayRechargeDetailsBinding::inflate, true)
    }

    override fun isManageProfile(): Boolean = true
}
