/*
 * Shows a data roaming screen with two plan tabs, a pager and a country header, and keeps the
 * chosen plan and country in DataRoamingViewModel. onViewCreated reads the two argument flags,
 * wires the tab clicks, sets up the pager and tab strip, and restores the saved plan tab. It then
 * registers its observers and only after that asks the view model for countries and tariff
 * updates. bindState and the tab helpers write each choice back into the view model and push it on
 * its event fields.
 */
package com.selnenia.alfa.features.dataroaming

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.selnenia.alfa.databinding.FragmentDataRoamingBinding
import com.jakewharton.rxbinding4.view.clicks
import dataroaming.DataRoamingCountry
import app.data.mapping.ValueHolder
import app.base.BaseBindingFragment.Companion.inflateContent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import app.features.observe.StackTraceLogger
import observers.observeResult
import roaming.BaseFragment
import app.dataroaming.ui.DataRoamingPagerAdapter
import app.dataroaming.ui.DataRoamingViewModel
import app.dataroaming.ui.SetupTabsCoroutine
import app.dataroaming.ui.TabTextStyler
import app.tabs.TabSelectionListener
import app.callbacks.ClickDispatcher
import app.roaming.RoamingHelper
import android.widget.LinearLayout
import java.util.concurrent.TimeUnit
import app.alfa.lambdas.FragmentActionLambda
import app.features.observe.observeScreenResource

class DataRoamingFragment : BaseFragment<FragmentDataRoamingBinding>() {

    /**
     * Both flags fall back to false when arguments are missing, so an instance made without
     * newInstance acts as neither opened from app start nor timed out.
     */
    private val fromAppStart by lazy { arguments?.getBoolean("DataRoamingFragment__from_app_start") ?: false }
    private val apiTimedOut by lazy { arguments?.getBoolean("DataRoamingFragment__apiTimedOut") ?: false }

    /**
     * Created on first use. Its selectedPlanType is what onViewCreated reads to restore the tab
     * after the view is rebuilt.
     */
    val viewModel by lazy { ViewModelProvider(this)[DataRoamingViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateContent(container, FragmentDataRoamingBinding::inflate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A timed-out call marks the view model as refreshing before any load is requested further
        // down.
        viewModel.isRefreshing = apiTimedOut
        // The layout's content shows from the start (its pages show their own states).
        loadingLayout?.showLoading()

        binding?.let { b ->
            if (!fromAppStart) {
                (b.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = toolbarOffset
            }

            // throttleFirst lets a click through and drops the rest within 200 ms. For example,
            // taps at 0, 120 and 250 ms switch tabs at 0 and at 250 ms. Stream errors are handed
            // to StackTraceLogger.
            addDisposables(
                b.container1.clicks()
                    .throttleFirst(200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ b.selectPostpaidTab() }, StackTraceLogger),
                b.container2.clicks()
                    .throttleFirst(200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ b.selectPrepaidTab() }, StackTraceLogger)
            )

            b.tabLayout.addOnTabSelectedListener(TabSelectionListener(TabTextStyler))
            val pagerAdapter = DataRoamingPagerAdapter(this)
            b.viewPager.apply {
                adapter = pagerAdapter
                // Keeps up to three pages on each side of the current one alive while swiping.
                offscreenPageLimit = 3
            }
            // The tab setup runs in a coroutine bound to the view's lifecycle and is cancelled
            // with the view. The selectTab call below does not wait for it.
            viewLifecycleOwner.lifecycleScope.launch { SetupTabsCoroutine(b).run() }
            b.tabLayout.selectTab(b.tabLayout.getTabAt(b.viewPager.currentItem), true)

            // Any other value, such as an unset one, falls back to the postpaid tab.
            when (viewModel.selectedPlanType) {
                "Postpaid" -> b.selectPostpaidTab()
                "Prepaid" -> b.selectPrepaidTab()
                else -> b.selectPostpaidTab()
            }
        }

        // Selected country
        viewModel.countriesState.observe(viewLifecycleOwner) {
            // Each new list replaces the click listener, so a tap opens RoamingHelper with the
            // latest countries. An emission without data leaves the earlier listener in place.
            it.data?.let { countries -> binding?.countryName?.setOnClickListener { RoamingHelper(LinearLayout(requireContext()), this, countries).accept(null) } }
        }

        // The favourite mark of the chosen country: a tap changes it on the server
        binding?.switchFav?.setOnClickListener { viewModel.changeFavoriteCountry() }
        observeScreenResource(viewModel.favoriteState, FragmentActionLambda(14, this))

        // Tariff updates, only when the view model provides them
        observeResult(viewModel.tariffsUpdatedState) {
            // Reloads with false, unlike the first load below, which passes fromAppStart.
            viewModel.getRoamingCountries(false)
        }

        // Drop observers left from an earlier view of this fragment before observing again
        DataRoamingActivity.resultChannel.removeObservers(viewLifecycleOwner)
        DataRoamingActivity.resultChannel.observe(viewLifecycleOwner) {
            viewModel.getRoamingCountries(false)
        }

        // Requested last, so the observers above are in place before any result comes back.
        viewModel.getRoamingCountries(fromAppStart)
        viewModel.getTariffsUpdated()
    }

    /**
     * Mirror image of selectPrepaidTab. It records the plan name twice: selectedPlanType restores
     * the tab, and carrierNameEvents announces the change.
     */
    private fun FragmentDataRoamingBinding.selectPostpaidTab() {
        container1.isSelected = true
        container1.typeface = Typeface.DEFAULT_BOLD
        postpaidTabIndicator.visibility = View.VISIBLE

        container2.isSelected = false
        container2.typeface = Typeface.DEFAULT
        prepaidTabIndicator.visibility = View.GONE
        viewModel.selectedPlanType = "Postpaid"
        viewModel.carrierNameEvents.value = "Postpaid"
    }

    private fun FragmentDataRoamingBinding.selectPrepaidTab() {
        container1.isSelected = false
        container1.typeface = Typeface.DEFAULT
        postpaidTabIndicator.visibility = View.GONE

        container2.isSelected = true
        container2.typeface = Typeface.DEFAULT_BOLD
        prepaidTabIndicator.visibility = View.VISIBLE
        viewModel.selectedPlanType = "Prepaid"
        viewModel.carrierNameEvents.value = "Prepaid"
    }

    /**
     * If the view is gone, nothing runs, so the view model keeps its previous country too. The
     * favourite switch is shown in the country's current favourite state.
     */
    fun bindState(country: DataRoamingCountry) {
        // Selected country
        binding?.let { b ->
            b.countryName.isActivated = true
            b.countryName.text = country.label
            b.imgMap.setImageResource(2131230992)
            b.imgMap.setOnClickListener(ClickDispatcher(7, this))
            b.switchFav.visibility = View.VISIBLE
            b.switchFav.isSelected = country.isFavorite
            viewModel.selectedCountry = country
            viewModel.carriersEvents.value = ValueHolder(country)
        }
    }

    companion object {
        /** The activity opens the fragment with its timeout flag, as the app start's screen. */
        fun newInstance(apiTimedOut: Boolean) = DataRoamingFragment().apply {
            // DataRoamingActivity is the app start's (the splash's offline state opens it; the shop's page passes false)
            arguments = Bundle().apply { putBoolean("DataRoamingFragment__apiTimedOut", apiTimedOut); putBoolean("DataRoamingFragment__from_app_start", true) }
        }
    }
}
