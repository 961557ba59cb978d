/*
 * Shows the roaming search screen using a view model taken from the parent fragment's store.
 * onViewCreated adds a tab listener, observes the carrier, carrier-name and tariff streams, and
 * then picks a starting state. If no country is selected, it posts a deferred action and shows the
 * placeholder. Otherwise it hides both panels and asks for carriers. resetSearchUi is the shared
 * step that clears titles, click listeners and the selected tariff, and it also hides every panel,
 * so callers must show a panel after it.
 */
package app.dataroaming.ui

import Bc.w0_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.features.observe.observeScreenEvent
import app.features.observe.observeScreenResource
import app.state.ResourceStatus
import app.base.BaseBindingFragment.Companion.inflateContent
import app.tabs.TabSelectionListener as TabSelectedListener
import com.selnenia.alfa.R
import app.data.mapping.ValueHolder
import dataroaming.DataRoamingCountry
import dataroaming.DataRoamingInfo
import app.alfa.lambdas.FragmentCallback
import app.alfa.lambdas.UiActionHandler
import app.callbacks.CallbackDispatcher
import app.dispatch.DeferredAction
import com.google.android.material.tabs.TabLayout
import com.selnenia.alfa.databinding.FragmentDataRoamingSearchBinding

class DataRoamingSearchFragment : RefreshRoamingTipsContinuation<FragmentDataRoamingSearchBinding>() {

    // Shared with the parent fragment
    val viewModel: DataRoamingViewModel by lazy {
        val fragment = requireParentFragment()
        ViewModelProvider(
            fragment.viewModelStore,
            fragment.defaultViewModelProviderFactory,
            fragment.defaultViewModelCreationExtras
        )[DataRoamingViewModel::class]
    }

    var pendingJob: w0_2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateContent(container, FragmentDataRoamingSearchBinding::inflate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the binding is already gone, the listener is simply not added.
        binding?.tabLayout?.a(TabSelectedListener())

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and never writes to a stale binding.
        viewModel.carriersEvents.observe(viewLifecycleOwner, ::onCarriersLoaded)
        viewModel.carrierNameEvents.observe(viewLifecycleOwner, ::onCarriersUpdated)
        viewModel.tariffsUpdatedState.observe(viewLifecycleOwner) { res ->
            binding?.apply {
                // Only SUCCESS updates the header. Other states keep whatever text is already
                // shown.
                when (res.state) {
                    ResourceStatus.SUCCESS -> {
                        val data = res.data

                        val foreignCarrierName = data?.first
                        // For data = (foreign, home), the title becomes title_home_carrier
                        // formatted with foreign and the subtitle becomes home; if the pair or its
                        // first value is null, the title is cleared instead.
                        carrierName.text =
                            if (data == null || foreignCarrierName == null) null
                            else getString(R.string.title_home_carrier, foreignCarrierName)

                        val homeCarrierName = data?.second
                        carrierSubtitle.text = homeCarrierName
                    }

                    else -> Unit
                }
            }
        }

        observeScreenEvent(viewModel.carriersState, ::onCarriersState)

        observeScreenResource(viewModel.tariffState, ::onCardsState)


        // The branch depends on a selected country in the shared view model, so returning to this
        // tab with a country already chosen skips the placeholder and loads carriers again.
        if (viewModel.selectedCountry == null) {
            // The action is posted to the view's queue, so it runs after this method returns and
            // after the placeholder below is shown.
            view.post(DeferredAction(6, this))
            showRoamingPlaceholder()
        } else {
            // Both panels stay hidden while getCarriers loads, so neither the placeholder nor
            // stale content is visible.
            hideRoamingSearch()
            viewModel.getCarriers()
        }
    }

    fun hideRoamingSearch() {
        binding?.apply {
            roamingSearchPlaceholder.visibility = View.GONE
            roamingSearchContentLayout.visibility = View.GONE
        }
    }

    fun showRoamingPlaceholder() {
        binding?.apply {
            // resetSearchUi hides the placeholder too, so it has to run before the placeholder is
            // made visible below.
            resetSearchUi()
            // With no country chosen, tapping the carrier selector does nothing.
            carrierSelector.setOnClickListener(null)
            roamingSearchPlaceholder.visibility = View.VISIBLE
            roamingSearchContentLayout.visibility = View.GONE
        }
    }

    fun resetSearchUi() {
        binding?.apply {
            carrierTitle.setText(R.string.tab_search)
            // Clearing the activated state undoes onCarriersUpdated, which sets it when a carrier
            // name arrives.
            carrierTitle.isActivated = false

            backButton.setImageResource(R.drawable.ic_back_24dp)
            backButton.setOnClickListener(null)

            carriersLayout.visibility = View.GONE

            roamingSearchPlaceholder.visibility = View.GONE
            roamingSearchContentLayout.visibility = View.GONE
        }
        // This also clears the tariff choice in the view model that is shared with the parent, not
        // just this screen's views.
        viewModel.selectTariff(null)
    }

    // The chosen country shows its carriers, the carrier name heads the search, the carriers list
    // backs the show-all button and the tariff cards fill the results.
    fun onCarriersLoaded(country: ValueHolder<DataRoamingCountry>) { FragmentCallback(6, this).invoke(country) }

    fun onCarriersUpdated(name: String) {
        // This sets the name and the activated state together, the reverse of what resetSearchUi
        // does to the same view.
        binding?.carrierTitle?.apply {
            text = name
            isActivated = true
        }
    }

    fun onCarriersState(carriers: Any?) { CallbackDispatcher(9, this).invoke(carriers) }

    fun onCardsState(info: DataRoamingInfo) = UiActionHandler(9, this).invoke(info)

}

// a is the decompiled name of TabLayout.addOnTabSelectedListener.
private fun TabLayout.a(listener: TabLayout.OnTabSelectedListener) = addOnTabSelectedListener(listener)
