/*
 * Drives the bill-payment screen. It inflates through BindingInflater, fills localized texts from
 * callbacks, observes balance and payment LiveData, and wires the currency radio group and buttons
 * to handler objects built with this fragment. onActivityCreated runs the setup in a fixed order:
 * texts and observers first, then the initial currency, then the listeners. Last comes either a
 * blocking dialog when isFragmentAppDebuggable reports true, or a balance request.
 */
package com.selnenia.alfa.features.recharge

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.actions.BindingClickListener
import app.alfa.lambdas.FragmentActionLambda
import app.alfa.lambdas.FragmentCallback
import app.alfa.lambdas.ShopActionHandler
import app.data.mapping.isFragmentAppDebuggable
import app.data.mapping.wrapTextForArabic
import app.features.observe.setClickableLinkText
import app.listeners.ScreenClickListener
import app.recharge.ui.BalanceHolder
import app.recharge.ui.HiltPayMyBillFragment
import app.recharge.ui.PayMyBillCurrencyListener
import app.recharge.ui.PayMyBillMessageAction
import app.recharge.ui.PayRechargeViewModel2
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentPayMyBillBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import localization.LocalizationsFetcher
import repository.SettingsStore
import text.HtmlUtils

/**
 * Hilt fills session and localizationsFetcher before the lifecycle callbacks below read them. The
 * base class is parameterized with the binding and view model types.
 */
@AndroidEntryPoint
class PayMyBillFragment : HiltPayMyBillFragment<FragmentPayMyBillBinding, PayRechargeViewModel2>() {

    @Inject
    lateinit var session: SettingsStore

    @Inject
    lateinit var localizationsFetcher: LocalizationsFetcher

    fun shouldHandleBack() = true
    override fun createViewModel(): PayRechargeViewModel2 {
        val defaultFactory = defaultViewModelProviderFactory
        // The view model is keyed by class on this fragment's viewModelStore. Every call to
        // createViewModel therefore returns the instance created first, not a new one.
        return ViewModelProvider(viewModelStore, defaultFactory, defaultViewModelCreationExtras)[PayRechargeViewModel2::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, BindingInflater, true)
    }

    override fun getAnalyticsScreenName() = "BillPaymentScreen"

    fun applyActionBarTheme() {
        actionBar?.setTitle(2132017735)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // "___" is the fallback value for the key. The binding is read with ?., so the callback
        // does nothing if the binding is null when it runs. Arabic wrapping is applied after the
        // text is set, using the stored app language.
        localizationsFetcher.fetchString("pay_and_recharge_exchange_rate_in_lbp", "___") { exchangeRateStr ->
            binding?.footer?.textView?.apply {
                text = exchangeRateStr
                wrapTextForArabic(session.getAppLanguage())
            }
        }
        // Observing with viewLifecycleOwner ties the subscription to the view, so LiveData removes
        // it when the view is destroyed.
        BalanceHolder.balance.observe(viewLifecycleOwner, ObserverAdapter(FragmentCallback(15, this)))
        // balanceLiveData and paymentLiveData are nullable; when either is null, no observer is
        // registered for it.
        createViewModel().balanceLiveData?.let { liveData ->
            liveData
                .observe(viewLifecycleOwner, ObserverAdapter(FragmentActionLambda(25, this)))
        }
        createViewModel().paymentLiveData?.let { liveData ->
            liveData
                .observe(viewLifecycleOwner, ObserverAdapter(ShopActionHandler(19, this)))
        }

        // Results are read by position in the order the pairs are given: index 0 is the
        // local-cards value and index 1 the international one.
        localizationsFetcher.fetchStrings("pay_and_recharge_local_cards_accepted" to "---", "pay_and_recharge_international_cards_accepted" to "---") { strings ->
            binding?.apply {
                // "---" stands for a value that is not set
                val localCardPlaceholderValue = strings.getOrNull(0).takeUnless { it == "---" }
                // %s is replaced before HTML parsing, so the inserted value is parsed as HTML too.
                // When the value is missing, an empty string is inserted and trim removes the
                // leftover leading or trailing whitespace.
                header.firstRadioButton.text = getString(R.string.message_transaction_from_local_card)
                    .replace("%s", localCardPlaceholderValue ?: "")
                    .let { HtmlUtils.fromHtml(it) }
                    .trim()
                val intlCardPlaceholderValue = strings.getOrNull(1).takeUnless { it == "---" }
                header.secondRadioButton.text = getString(R.string.message_transaction_from_card)
                    .replace("%s", intlCardPlaceholderValue ?: "")
                    .let { HtmlUtils.fromHtml(it) }
                    .trim()
            }
        }
        binding?.apply {
            // Seeds the view model's currency from the radio button that is checked at setup. If
            // neither ID is checked, message keeps its previous value. The listener is attached
            // afterwards, so this initial state does not pass through PayMyBillCurrencyListener.
            when (header.radioGroup.checkedRadioButtonId) {
                R.id.only_radio -> createViewModel().message = "USD"
                R.id.second_radio -> createViewModel().message = "LBP"
            }
            header.radioGroup.setOnCheckedChangeListener(PayMyBillCurrencyListener(this@PayMyBillFragment))
        }
        binding?.apply {
            radioButton.setClickableLinkText(PayMyBillMessageAction(this@PayMyBillFragment))
            actionButton.setOnClickListener(BindingClickListener(this, 3, this@PayMyBillFragment))
            secondaryButton.setOnClickListener(ScreenClickListener(9, this@PayMyBillFragment))
        }
        // The dialog cannot be cancelled and its only button finishes the activity. The return
        // skips the balance request.
        if (isFragmentAppDebuggable(this)) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(2132017509)
                .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                .setCancelable(false)
                .show()
                .getButton(DialogInterface.BUTTON_POSITIVE)
                .apply {
                    // Styling is done after show(), because AlertDialog.getButton returns null
                    // until the dialog has been shown.
                    letterSpacing = -0.05f
                    typeface = Typeface.DEFAULT_BOLD
                }
            return
        }
        // Requested last, after all observers above are registered.
        createViewModel().getBalance()
    }

}
