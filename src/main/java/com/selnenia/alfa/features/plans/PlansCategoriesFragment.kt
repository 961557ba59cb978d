/*
 * Shows the plan categories for one line type and opens a category's plan list when a row is
 * tapped. The line type comes from the hosting activity's intent extras, parsed lazily into args,
 * and it has several uses. It selects an activity-scoped view model through viewModelKey, becomes
 * the view model query, travels with the navigation on a tap and picks the toolbar title in
 * onResume. onActivityCreated wires the recycler and buttons, registers the categories observer,
 * and only then sets the view model inputs and calls fetchCategories.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.features.observe.observeUiState
import app.listeners.FragmentClickListener
import app.model.PlanType
import app.plans.PlansBundlesCategoriesViewModel
import app.plans.PlansBundlesCategoryAdapter
import app.plans.PlansCategoriesBaseFragment
import com.selnenia.alfa.R
import androidx.lifecycle.LiveData
import app.features.observe.UiStateRenderer
import app.features.observe.renderUiState
import app.state.Resource
import com.selnenia.alfa.databinding.FragmentPlansCategoriesBinding

class PlansCategoriesFragment : PlansCategoriesBaseFragment<FragmentPlansCategoriesBinding, PlansBundlesCategoriesViewModel>() {
    /**
     * Parsed on first access; if the activity was started without extras, the !! throws
     * NullPointerException.
     */
    private val args: PlansActivityArgs by lazy {
        val intent = requireActivity().intent
        val extras = intent.extras
        PlansActivityArgs.PlansActivityArgsParser.parse(extras!!)
    }

    /**
     * A null lineType becomes the empty string, so the view model key is then just "_plan" and the
     * title falls back to prepaid.
     */
    private val option: String by lazy {
        args.lineType ?: ""
    }

    /**
     * A tap navigates with the tapped category entity and the current option as the two action
     * arguments.
     */
    val adapter = PlansBundlesCategoryAdapter { entity ->
        val extra = option
        findNavController()
            .navigate(
                PlansCategoriesFragmentDirections.actionPlansCategoriesToPlansList(
                    entity,
                    extra
                )
            )
    }

    override fun getMenuRes(): Int = R.menu.activity_main_drawer

    // Key of the activity-scoped view model, one per line type
    private val viewModelKey: String by lazy { option + "_plan" }

    /**
     * Called several times in onActivityCreated, and each call looks the view model up again with
     * the same key.
     */
    override fun createViewModel(): PlansBundlesCategoriesViewModel? {
        return getViewModel(viewModelKey)
    }

    override fun onViewReady() {
    }

    override fun getAnalyticsScreenName(): String {
        return "ShopPlansScreen"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.let {
            with(it)
            {
                val layoutManager = LinearLayoutManager(activity)
                recyclerView.layoutManager = layoutManager

                recyclerView.isNestedScrollingEnabled = false
                recyclerView.adapter = adapter

                actionLocation.setOnClickListener {
                    openTelnoRex()
                }
                actionCall.setOnClickListener {
                    call()
                }
                actionFilter.setOnClickListener(FragmentClickListener(11, this@PlansCategoriesFragment))
            }
        }

        // For each resource, sets the loading flag and the error snack; only a resource with
        // non-null data replaces the adapter's list.
        observeUiState(createViewModel()?.categories) {
            loading = it.loading
            snack = it.errorMessage
            next = {
                it.data?.let { bundles ->
                    adapter.submitSource(bundles)
                }
            }
        }

        // Runs after the observer above is attached; the query carries the line type, for example
        // "Postpaid", and bundleType is fixed to PLAN on this screen.
        createViewModel()?.query = option
        createViewModel()?.bundleType = PlanType.PLAN
        createViewModel()?.fetchCategories()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(
            container,
            FragmentPlansCategoriesBinding::inflate,
            true
        )
    }

    /**
     * The call item is handled here and consumed; any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_call -> {
                call()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Only the exact string "Postpaid" gives the postpaid title; any other option, including
        // the empty default, shows prepaid.
        activityHandler?.setTitle(
            if (option == "Postpaid") R.string.postpaid else R.string.prepaid
        )
    }

    override fun isManageProfile(): Boolean {
        return true
    }

    /** The observers of this screen set loading, snack and next for each resource. */
    private fun <T> observeUiState(liveData: LiveData<Resource<T>>?, render: UiStateRenderer.(Resource<T>) -> Unit) =
        renderUiState(liveData, render)
}
