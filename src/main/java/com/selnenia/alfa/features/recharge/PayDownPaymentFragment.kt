/*
 * Runs the pay-down recharge screen. It takes its view model from the host activity, so any
 * fragment in the same activity that asks for PayDownPaymentViewModel, such as the verification
 * screen, gets the same instance. When the activity is created, it subscribes to the shared
 * balance, the view model's details, amount and payment-action streams, and fills both card radio
 * buttons from fetched localized strings. It then copies the checked currency into the view model
 * and wires the listeners. Debuggable builds are stopped by a dialog that closes the activity;
 * other builds start loading details into detailsLiveData.
 */
package com.selnenia.alfa.features.recharge

import app.alfa.lambdas.FragmentActionLambda
import app.alfa.lambdas.LambdaDispatcher
import app.alfa.lambdas.UiActionHandler
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.callbacks.CallbackDispatcher
import app.data.mapping.isFragmentAppDebuggable
import com.selnenia.alfa.R
import app.injection2.LiveDataUseCase
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PayDownBinding
import app.dialog.AlertDialogBuilder
import app.features.observe.observeEvent
import app.features.observe.observeEventWithBody
import app.features.observe.observeUiState
import app.features.observe.setClickableLinkText
import handlers.FragmentStateHandler
import java.math.BigDecimal
import javax.inject.Inject
import app.account.ui.ViewClickListener2
import localization.LocalizationsFetcher
import app.country.DeferredAction
import app.recharge.ui.BalanceHolder
import app.recharge.ui.HiltPayDownPaymentFragment
import app.recharge.ui.PayDownCurrencyListener
import app.recharge.ui.PayDownMessageAction
import app.recharge.ui.PayDownPaymentViewModel
import repository.SettingsStore

@AndroidEntryPoint
class PayDownPaymentFragment : HiltPayDownPaymentFragment<PayDownBinding, PayDownPaymentViewModel>() {
    
    @Inject
    lateinit var session: SettingsStore
    @Inject
    lateinit var localizationsFetcher: LocalizationsFetcher
    
    var downPaymentAmount: BigDecimal? = null

    /**
     * The view model is looked up again on every access and is null while the fragment has no
     * activity, so every use below goes through a safe call and quietly does nothing in that case.
     */
    override val viewModel: PayDownPaymentViewModel?
        get() {
            return activity?.let {
                ViewModelProvider(it)[PayDownPaymentViewModel::class.java]
            }

        }

    override fun getAnalyticsScreenName(): String = "PayDownPaymentScreen"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val currencyLiveData = BalanceHolder.balance
        // The same balance LiveData is also handed to observeEvent below, so each balance emission
        // reaches both handlers.
        currencyLiveData.observe(viewLifecycleOwner, Observer { CallbackDispatcher(23, this)(it) })

        observeUiState(viewModel?.detailsLiveData, FragmentStateHandler(21, this))
        // Observe Balance
        observeEvent(currencyLiveData, FragmentActionLambda(24, this))
        // Observe Amount
        observeEventWithBody(viewModel?.amountEvent, UiActionHandler(16, this))

        // Observe Payment Action
        viewModel?.paymentActionEvent?.observe(viewLifecycleOwner, Observer { LambdaDispatcher(21, this)(it) })


        // The callback reads index 0 for the local-cards key and index 1 for the international
        // one, so the order of these pairs must match those indexes.
        localizationsFetcher.fetchStrings(
            *arrayOf(
                "pay_and_recharge_local_cards_accepted" to "---",
                "pay_and_recharge_international_cards_accepted" to "---"
            )
        ) { list: List<String?> ->
            // A "---" value stands for a missing localization
            binding?.child?.apply {
                with(firstRadioButton) {
                    // Every "%s" in the resource string is replaced, then the result is parsed as
                    // HTML and trimmed. For example, a missing value turns "%s" into nothing and
                    // leaves only the surrounding resource text.
                    text = getString(R.string.recharge_local_cards)
                        .replace("%s", list.getOrNull(0).takeUnless { it == "---" } ?: "")
                        .let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                        .trim()
                }
                with(secondRadioButton) {
                    text = getString(R.string.recharge_international_cards)
                        .replace("%s", list.getOrNull(1).takeUnless { it == "---" } ?: "")
                        .let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                        .trim()
                }
            }
        }

        binding?.apply {
            // Only the button checked at this moment is read here. If neither currency button is
            // checked, currency keeps whatever the view model already holds. Later changes go
            // through the listener set below.
            when (child.radioGroup.checkedRadioButtonId) {
                R.id.radioButton_lbp -> {
                    viewModel?.currency = "LBP"
                }
                R.id.radioButton_usd -> {
                    viewModel?.currency = "USD"
                }
            }
            child.radioGroup.setOnCheckedChangeListener(PayDownCurrencyListener(this@PayDownPaymentFragment))
            txtViewPayDownDisclaimer.setClickableLinkText(PayDownMessageAction(this@PayDownPaymentFragment))

            btnPayDown.setOnClickListener(ViewClickListener2(13, this@PayDownPaymentFragment))
        }

        when {
            // The dialog cannot be dismissed and its only button finishes the activity, so in a
            // debuggable build the details request below is never made.
            isFragmentAppDebuggable(this@PayDownPaymentFragment) -> AlertDialogBuilder(
                requireActivity(),
                0
            )
                .setMessage(R.string.forced_recharge_in_debug_message)
                .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                .setCancelable(false)
                .show()
                .findViewById<TextView>(android.R.id.message)?.apply {
                    letterSpacing = -0.05f
                    typeface = Typeface.DEFAULT_BOLD
                }

            else -> viewModel?.let {
                // A Unit request is sent to the view model's repository and the result is
                // delivered into detailsLiveData, which observeUiState above is already watching.
                // Errors and loading state go to the view model's own handlers.
                LiveDataUseCase(
                    it.repository,
                    Unit,
                    it.detailsLiveData,
                    it.errorHandler,
                    it.loadingHandler,
                    DeferredAction(5, it)
                ).execute()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(container, PayDownBinding::inflate, true)

    fun applyTheme() {
        supportActionBar?.setTitle(R.string.imf_recharge)
    }

    fun hasToolbar(): Boolean = true

    /** The payment needs a complete profile: a name and an email the payment page accepts. */
    fun showValidationError() = showErrorDialog(getString(R.string.pay_down_profile_incomplete))
}
