/*
 * Runs the pay-a-deposit screen, where the user picks a card type and currency before paying. The
 * fragment-scoped ViewModel's exchangeRateLiveData drives the screen: its first event enables the
 * save button, its entries choose between saved and new card, and CallbackDispatcher 22 builds the
 * deposit list. The local-cards currency option is removed, leaving dollars. The accepted-cards
 * text comes from fetched localizations. The exchange rate is only requested at the end of
 * onActivityCreated, after every observer is registered and the save button is disabled, and never
 * in a debuggable build.
 */
package com.selnenia.alfa.features.recharge

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.data.mapping.isFragmentAppDebuggable
import app.data.mapping.wrapTextForArabic
import app.model.DepositTransaction
import app.features.observe.TextViewLinkHelper
import app.features.observe.observeEvent
import app.features.observe.observeFragmentEvent
import app.features.observe.observeUiState
import app.alfa.lambdas.ClickHandler
import app.alfa.lambdas.LambdaDispatcher
import app.callbacks.CallbackDispatcher
import localization.LocalizationsFetcher
import app.features.observe.ViewBindingFragment
import app.recharge.ui.BalanceHolder
import app.recharge.ui.CreditCardPayRechargeDetailsViewModel
import app.recharge.ui.CurrencyRadioListener
import app.recharge.ui.DepositVisibilityListener
import app.recharge.ui.FormatAmountAction
import app.recharge.ui.HiltPayADepositFragment
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentPayADepositBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import javax.inject.Inject
import repository.SettingsStore

@AndroidEntryPoint
class PayADepositFragment : HiltPayADepositFragment<FragmentPayADepositBinding, CreditCardPayRechargeDetailsViewModel>() {

    @Inject
    lateinit var session: SettingsStore

    @Inject
    lateinit var localizationsFetcher: LocalizationsFetcher

    var total: BigDecimal? = null

    /**
     * If no radio button is checked, checkedRadioButtonId is -1 and the lookup finds no view. A
     * tag that is not a DepositTransaction also gives null.
     */
    fun getSelectedCard(): DepositTransaction? = binding?.run {
        cardTypeGroup.findViewById<View>(cardTypeGroup.checkedRadioButtonId)?.tag as? DepositTransaction
    }

    /**
     * ViewModelProvider returns the same instance for the same owner and class, so the many
     * createViewModel() calls below all share one ViewModel.
     */
    override fun createViewModel(): CreditCardPayRechargeDetailsViewModel =
        ViewModelProvider(this)[CreditCardPayRechargeDetailsViewModel::class.java]

    fun applyTheme() {
        supportActionBar?.setTitle(R.string.pay_a_deposit_title)
    }

    override fun getAnalyticsScreenName(): String {
        return "PayADepositScreen"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val balance = BalanceHolder.balance
        // The empty observer keeps the balance LiveData active while the view lives, without
        // reacting to its values.
        balance.observe(viewLifecycleOwner, Observer { })
        // This runs after the fetch at the end of this method, so it re-enables the save button
        // that is disabled further down.
        observeEvent(createViewModel().exchangeRateLiveData) {
            binding?.saveButton?.isEnabled = true
        }
        observeFragmentEvent(this, createViewModel().exchangeRateLiveData) { formatSavedCreditCards(it.entries) }
        // The deposit list: its radio options, the notice and the pay button's state.
        observeUiState(createViewModel().exchangeRateLiveData, CallbackDispatcher(22, this))
        // The payment's reference opens the payment page.
        createViewModel().paymentActionEvent.observe(viewLifecycleOwner, Observer { LambdaDispatcher(20, this)(it) })

        // When a payment action fires with a card selected, the typed card number is cleared. With
        // no selection, return@let leaves the field alone.
        createViewModel().paymentActionEvent?.observe(viewLifecycleOwner) {
            binding?.let {
                getSelectedCard() ?: return@let
                it.cardNumber.editText?.text?.clear()
            }
        }
        binding?.run {
            val radioGroup = currencyLayout.radioGroup
            // With localCards removed and dollarCards checked, the currency switch below always
            // sets "USD". Its "LBP" branch cannot match here.
            radioGroup.removeView(radioGroup.findViewById(R.id.localCards))
            radioGroup.check(R.id.dollarCards)
        }

        localizationsFetcher.fetchStrings(
            "pay_and_recharge_local_cards_accepted" to "---",
            "pay_and_recharge_international_cards_accepted" to "---"
        ) {
            binding?.run {
                // "---" marks a localization that has no value
                val localCards = it.getOrNull(0).let { value -> if (value == "---") null else value }
                val interCards = it.getOrNull(1).let { value -> if (value == "---") null else value }
                // The results come back in request order, so index 0 is local and index 1 is
                // international, and only the international text is used. For "Visa", the %s is
                // replaced with "Visa", the result is parsed as HTML and trimmed. A missing value
                // replaces %s with nothing.
                currencyLayout.dollarCards.text = getString(R.string.paybill_local_card_accepted)
                    .replace("%s", interCards ?: "")
                    .let { text -> HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                    .trim()
            }
        }

        binding?.run {
            // The button stays disabled until the first exchange-rate event enables it.
            saveButton.isEnabled = false
            val radioGroup = currencyLayout.radioGroup
            when (radioGroup.checkedRadioButtonId) {
                R.id.localCards -> createViewModel().currency = "LBP"
                R.id.dollarCards -> createViewModel().currency = "USD"
            }
            radioGroup.setOnCheckedChangeListener(CurrencyRadioListener(this@PayADepositFragment))
            TextViewLinkHelper.setClickableLinkText(termsText, FormatAmountAction(this@PayADepositFragment))
            cardTypeGroup.setOnCheckedChangeListener(DepositVisibilityListener(this@PayADepositFragment, this))
            helpLink.paintFlags = helpLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            helpLink.setOnClickListener { }
            helpLink.isGone = true
            saveButton.setOnClickListener(ClickHandler(15, this@PayADepositFragment))
            amountText.wrapTextForArabic(session.getAppLanguage())
        }
        if (isFragmentAppDebuggable(this)) {
            val dialog = MaterialAlertDialogBuilder(requireActivity(), 0)
                .setMessage(R.string.debug_build_warning)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    requireActivity().finish()
                }
                .setCancelable(false)
                .show()
            val okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            okButton.letterSpacing = -.05f
            okButton.typeface = Typeface.DEFAULT_BOLD
            // Returning here skips fetchExchangeRate, so in a debuggable build the save button
            // never becomes enabled.
            return
        }
        createViewModel().fetchExchangeRate()
    }

    private fun formatSavedCreditCards(cards: List<DepositTransaction>) {
        binding?.run {
            // An empty list checks newCard, and one or more entries check savedCard. That change
            // then reaches DepositVisibilityListener.
            cardTypeGroup.check(if (cards.isEmpty()) R.id.newCard else R.id.savedCard)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(container, FragmentPayADepositBinding::inflate, true)

    fun hasCustomBehaviour(): Boolean {
        return true
    }
}
