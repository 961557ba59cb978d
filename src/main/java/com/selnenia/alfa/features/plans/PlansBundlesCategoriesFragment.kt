/*
 * Shows the plan or bundle categories for one option and sends a tapped category to the plans list
 * or the bundles list. The option and the PlanType come from fragment arguments when those carry
 * has_custom_args, and otherwise from the hosting activity's intent extras. The view model lives
 * in the activity's ViewModelStore under a key built from option and type, so fragments with the
 * same pair share one instance and its loaded data. onActivityCreated wires the list and the two
 * switch buttons, observes the ui state, then hands option and type to the view model and starts
 * fetchCategories; onResume sets the title from the option.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.features.observe.observeUiState
import app.model.PlanType
import navigation.NavigationHelper
import app.plans.ActionPlansBundlesCategoriesFragmentToBundlesListFragment as ActionToBundlesListFragment
import app.plans.ActionPlansBundlesCategoriesFragmentToPlansListFragment as ActionToPlansListFragment
import app.plans.PlansBundlesCategoriesBaseFragment
import app.plans.PlansBundlesCategoriesViewModel
import app.plans.PlansBundlesCategoryAdapter
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentPlansBundlesCategoriesBinding

class PlansBundlesCategoriesFragment :
    PlansBundlesCategoriesBaseFragment<FragmentPlansBundlesCategoriesBinding, PlansBundlesCategoriesViewModel>() {
    override fun getMenuRes(): Int =
        R.menu.menu_open_map
    private val customArguments: Bundle? by lazy {
        // Custom arguments are used only when their has_custom_args flag is true; without the
        // flag, or without arguments, this is null and the activity extras are read instead.
        arguments?.takeIf { it.getBoolean("has_custom_args") }?.run { arguments }
    }
    private val navArgs by lazy {
        // The !! throws when the activity intent has no extras; since parsing is lazy, this only
        // happens when a value is missing from the custom arguments.
        PlansBundlesActivityArgs.PlansBundlesActivityArgsParser.parse(requireActivity().intent.extras!!)
    }

    val option: String? by lazy {
        try {
            // Try and get the result from custom params
            customArguments?.getString("option") ?: run {
                // Otherwise, fall back to the activity arguments
                navArgs.option
            }
        } catch (e: Exception) {
            // Any failure, including a missing extras bundle, leaves option null rather than
            // crashing.
            null
        }
    }
    /**
     * Unlike option, no exception is caught here. A planBundleType string that matches no PlanType
     * key falls back to BUNDLE.
     */
    val bundleType: PlanType by lazy {
        // Try and get the result from custom params
        customArguments?.getSerializable("type") as PlanType?
            ?: run {
                // Otherwise, attempt to get it from the type string
                navArgs.planBundleType.let { key ->
                    PlanType.entries.firstOrNull { it.key == key }
                } ?: PlanType.BUNDLE // Default to bundle if we can't determine
            }
    }
    /**
     * For option Postpaid and a type whose key is k the key is Postpaid_k; a null option still
     * gives null_k, so each option and type pair maps to its own view model.
     */
    private val scopeKey: String? by lazy { "${option}_${bundleType.key}" }
    val adapter: PlansBundlesCategoryAdapter =
        PlansBundlesCategoryAdapter {category ->
            when (bundleType) {
                PlanType.PLAN -> {
                    val action = ActionToPlansListFragment(category = category, option = option)
                    NavigationHelper.findNavController(this).navigate(action)
                }
                PlanType.BUNDLE -> {
                    val action = ActionToBundlesListFragment(category = category, option = option)
                    NavigationHelper.findNavController(this).navigate(action)
                }
            }
        }

    // The view model is shared through the activity, scoped by option and plan type
    override val viewModel: PlansBundlesCategoriesViewModel?
        get() = activity?.let { activity ->
            val key = scopeKey
            // The getter runs on every access, but ViewModelProvider returns the instance already
            // stored under the same key, so repeated reads give one view model; it is null while
            // the fragment has no activity.
            val factory = activity.defaultViewModelProviderFactory
            if (key == null) {
                ViewModelProvider.create(
                    activity.viewModelStore,
                    factory,
                    activity.defaultViewModelCreationExtras
                )[PlansBundlesCategoriesViewModel::class]
            } else {
                ViewModelProvider.create(
                    activity.viewModelStore,
                    factory,
                    activity.defaultViewModelCreationExtras
                )[key, PlansBundlesCategoriesViewModel::class]
            }
        }

    override fun getAnalyticsScreenName() =
        if (bundleType == PlanType.BUNDLE) "ShopBundlesScreen"
        else "ShopPlansScreen"

    override fun onViewReady() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.run {
            list.apply {
                layoutManager = LinearLayoutManager(activity)
                isNestedScrollingEnabled = false
                // The qualified this picks the fragment's adapter, since inside apply a bare
                // adapter would be the RecyclerView's own property.
                adapter = this@PlansBundlesCategoriesFragment.adapter
            }
            bundleButton.apply {
                // Both switch buttons show only for plans; each opens the container with its own
                // type and the current option.
                isVisible = bundleType == PlanType.PLAN
                setOnClickListener {
                    val action = PlansBundlesCategoriesFragmentDirections.actionPlansBundlesCategoriesFragmentToPlansBundlesContainerFragment(
                        type = PlanType.BUNDLE,
                        option = option
                    )
                    NavigationHelper.findNavController(this@PlansBundlesCategoriesFragment).navigate(action)
                }
            }
            planButton.apply {
                isVisible = bundleType == PlanType.PLAN
                setOnClickListener {
                    val action = PlansBundlesCategoriesFragmentDirections.actionPlansBundlesCategoriesFragmentToPlansBundlesContainerFragment(
                        type = PlanType.PLAN,
                        option = option
                    )
                    NavigationHelper.findNavController(this@PlansBundlesCategoriesFragment).navigate(action)
                }
            }
        }
        observeUiState(viewModel?.uiState, ::setStateCallback)
        // query and planType are set before fetchCategories is called, so the fetch uses this
        // fragment's option and type.
        viewModel?.run {
            query = option
            planType = this@PlansBundlesCategoriesFragment.bundleType
            fetchCategories()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(container, FragmentPlansBundlesCategoriesBinding::inflate, true)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_open_map -> {openTelnoRex(); return true}
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onResume() {
        super.onResume()
        // Only the exact option Postpaid gets choose_finest_package; any other value, null
        // included, gets prepaid_packages.
        activityHandler?.setTitle(
            when (option) {
                "Postpaid" -> {
                    R.string.choose_finest_package
                }
                else -> {
                    R.string.prepaid_packages
                }
            }
        )
    }

    fun isMenuEnabled(): Boolean = true

    /** Loaded categories go to the list. */
    fun setStateCallback(data: Any?): Any? = app.callbacks.CallbackDispatcher(19, this).invoke(data)
}
