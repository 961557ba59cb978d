/*
 * Lists the payable bills for a phone number, lets the user switch between LBP and USD pricing,
 * and opens the details screen for a tapped bill. A tap stores the chosen item on the
 * activity-shared PayMyBillViewModel and in its static defaultBill, then navigates with the phone
 * number and currency. onActivityCreated wires the observers, the localized card labels and the
 * list. It then either shows the blocking dialog or applies the current radio selection and starts
 * loadBills. The result arrives through the billsLiveData observer, and an empty result sends the
 * user to an external converter page instead.
 */
package com.selnenia.alfa.features.recharge

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentCreditCardPayRechargeListBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import creditcard.BaseListBindingFragment
import app.recharge.ui.CreditCardCurrencyListener
import app.recharge.ui.CreditCardListToDetailsAction
import creditcard.CreditCardPayRechargeListArgs
import app.recharge.ui.CurrencyRatesAdapter
import app.recharge.ui.ExchangeRateObserver2
import app.recharge.ui.PayMyBillViewModel
import creditcard.BaseListBindingFragment as RechargeEvents
import core.inflateBindingView as inflateFragmentBinding
import app.features.observe.observeUiState
import app.recharge.ui.BalanceHolder
import javax.inject.Inject
import localization.LocalizationsFetcher
import navigation.navigateSafe
import androidx.navigation.fragment.findNavController
import text.HtmlUtils
import app.data.mapping.isFragmentAppDebuggable

class CreditCardPayRechargeListFragment : BaseListBindingFragment<FragmentCreditCardPayRechargeListBinding, PayMyBillViewModel>() {
    @Inject lateinit var localizationsFetcher: LocalizationsFetcher

    /**
     * Created with the fragment, but the click lambda only touches viewModel and the lazy
     * phoneNumber when a row is tapped. The item is stored both on the shared view model and in
     * PayMyBillViewModel.defaultBill before navigating.
     */
    val adapter = CurrencyRatesAdapter { item, currency ->
        viewModel?.run {
            bill = item
            PayMyBillViewModel.defaultBill = item
        }
        val directions = CreditCardListToDetailsAction(phoneNumber, currency)
        findNavController().navigateSafe(R.id.outNavHostFragment) { navigate(directions) }
    }

    private val args by lazy { CreditCardPayRechargeListArgs.fromBundle(requireArguments()) }

    private val phoneNumber by lazy { args.phoneNumber }

    fun getMenuRes(): Int = R.menu.recharge_select_menu_accounts

    // Shared with the activity, null while the fragment is detached
    override fun createViewModel(): PayMyBillViewModel? = activity?.let {
        ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[PayMyBillViewModel::class]
    }

    override fun onViewReady() {
        activityHandler?.setTitle(2132017784)
    }

    override fun getAnalyticsScreenName(): String? = "RechargeCreditCard_CardsList"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeUiState(viewModel?.billsLiveData) { bills ->
            if ((bills as List<app.model.PayRechargeItem>?).isNullOrEmpty()) {
                findNavController().navigate(R.string.check_deep_link_result_url, bundleOf(
                        "url" to "https://rates.example/converter/",
                        "title" to getString(R.string.title_lbp_to_usd),
                        "external" to "true"
                ))
                findNavController().popBackStack(R.id.recharge_fragment, false)
            } else {
                // Both sorts are stable, so the second one sets the order and the first only
                // breaks ties. For example, items (USD, due 1), (LBP, due 3) and (USD, due 2) end
                // up as USD 2, USD 1, LBP 3 when currencies compare as text.
                adapter.submitList(bills.sortedByDescending { it.dueDate }.sortedByDescending { it.currency })
            }
        }

        BalanceHolder.balance.observe(viewLifecycleOwner, ExchangeRateObserver2(this))

        // "---" stands for a missing localization
        localizationsFetcher.fetchStrings(
            Pair("pay_and_recharge_local_cards_accepted", "---"),
            Pair("pay_and_recharge_international_cards_accepted", "---")
        ) { keyValue: List<String> ->
            binding?.let {
                // getOrNull stops a short result from throwing, and the "---" fallback becomes an
                // empty substitution. replace changes every "%s", so a value X puts X into each
                // slot of the template, which is then parsed as HTML and trimmed.
                val local = keyValue.getOrNull(0).let { value -> if (value == "---") null else value }
                it.currencySelector.local.text = getString(2132017516)
                        .replace("%s", local ?: "")
                        .let { text -> HtmlUtils.fromHtml(text) }
                        .trim()

                val international = keyValue.getOrNull(1).let { value -> if (value == "---") null else value }
                it.currencySelector.international.text = getString(2132017485)
                        .replace("%s", international ?: "")
                        .let { text -> HtmlUtils.fromHtml(text) }
                        .trim()
            }
        }

        // The list is attached before the debuggable check, so it is set up even when the dialog
        // blocks the screen.
        binding?.list?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@CreditCardPayRechargeListFragment.adapter
        }

        // Blocks the screen with a non-cancelable dialog that closes the activity
        if (isFragmentAppDebuggable(this@CreditCardPayRechargeListFragment)) {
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
            return
        }
        // Applies whichever button is already checked and redraws every row; with no button
        // checked, the adapter keeps its current currency. Later changes go through the listener
        // set below.
        binding?.currencySelector?.currencyGroup?.apply {
            when (checkedRadioButtonId) {
                R.id.local -> {
                    adapter.currency = "LBP"
                    adapter.notifyDataSetChanged()
                }
                R.id.international -> {
                    adapter.currency = "USD"
                    adapter.notifyDataSetChanged()
                }
            }
            setOnCheckedChangeListener(CreditCardCurrencyListener(this@CreditCardPayRechargeListFragment))
        }

        // Reached only when the dialog was not shown; the bills come back through the
        // billsLiveData observer above.
        viewModel?.loadBills(phoneNumber)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        return inflateBinding(container, FragmentCreditCardPayRechargeListBinding::inflate, true)
    }

    /**
     * Returning true marks contact_us as handled; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.contact_us -> { showContactDialog(); true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun isManageProfile(): Boolean = true
}
