/*
 * Lists the plans of one category and opens a plan's details when a row is tapped. Its arguments
 * come from the fragment's own argument Bundle through BundlesListFragmentArgs. The option and the
 * category's id form viewModelKey, and the category's name, lineType and id set the title and the
 * view model's inputs. onActivityCreated wires the list and buttons, observes plansSource for the
 * list and plansEvent for messages, then starts loadPlans. Both observe helpers forward to
 * renderUiState, so events and resources are rendered through the same renderer.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.data.mapping.wrapTextForArabic
import app.features.observe.observeFragmentEvent
import app.features.observe.observeUiState
import app.plans.PlanBundlesViewModel2
import app.plans.PlansListAdapter
import app.plans.PlansListBaseFragment
import com.selnenia.alfa.R
import androidx.lifecycle.LiveData
import app.features.observe.UiStateRenderer
import app.features.observe.renderUiState
import app.state.Resource
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import com.selnenia.alfa.databinding.FragmentPlansListBinding

class PlansListFragment : PlansListBaseFragment<FragmentPlansListBinding, PlanBundlesViewModel2>() {
    /**
     * A tap opens the details screen with the plan's name as the title and its lineType and id.
     */
    val adapter = PlansListAdapter { entity ->
        findNavController().navigate(
            PlansListFragmentDirections.actionBundlesListDest2ToBundleDetailsDest(
                entity.name,
                lineType = entity.lineType,
                id = entity.id
            )
        )
    }

    override fun getMenuRes(): Int = R.menu.activity_main_drawer
    /**
     * Lazy: requireArguments throws IllegalStateException when the fragment has no arguments, and
     * the factory throws when category or option is missing.
     */
    private val args: BundlesListFragmentArgs by lazy {
        requireArguments().let {
            BundlesListFragmentArgs.BundlesListFragmentArgsFactory.fromBundle(
                it
            )
        }
    }

    private val category: PlansBundlesCategory by lazy {
        args.category
    }

    /**
     * The option may be null; string concatenation in viewModelKey then writes "null", so option
     * null with category id 5 gives the key "null_5".
     */
    private val option: String? by lazy {
        args.option
    }

    // Key of the activity-scoped view model, one per line type and category
    private val viewModelKey: String by lazy { option + "_" + category.id }

    override fun createViewModel(): PlanBundlesViewModel2? {
        return getViewModel(viewModelKey)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A null titleView leaves the title unset.
        titleView?.text = category.name

        binding?.let {
            with(it)
            {
                // A span count of 1 lays the grid out as a single column.
                val layoutManager = GridLayoutManager(activity, 1)
                recyclerView.layoutManager = layoutManager

                recyclerView.isNestedScrollingEnabled = false
                recyclerView.adapter = adapter

                actionLocation.setOnClickListener {
                    openTelnoRex()
                }
                actionCall.setOnClickListener {
                    call()
                }

                // Both buttons get the wrapping for the session's current language.
                telnoRexBtn.wrapTextForArabic(session.getCurrentLanguage())
                callUsBtn.wrapTextForArabic(session.getCurrentLanguage())
            }
        }

        observeUiState(createViewModel()?.plansSource) {
            loading = it.loading
            snack = it.errorMessage
            next = {
                it.data?.let { bundles ->
                    adapter.submitSource(bundles)
                }
            }
        }

        // Event messages only set the snack; this observer sets no loading state and does not
        // touch the list.
        observeFragmentEvent(createViewModel()?.plansEvent) {
            snack = it.message
        }

        // The query comes from the category's lineType rather than from the option argument, and
        // planId takes the category id; loadPlans runs after both are set.
        createViewModel()?.let {
            it.query = category.lineType
            it.planId = category.id
            it.loadPlans()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(
            container,
            FragmentPlansListBinding::inflate,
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

    /** The observers of this screen set loading, snack and next for each resource. */
    private fun <T> observeUiState(liveData: LiveData<Resource<T>>?, render: UiStateRenderer.(Resource<T>) -> Unit) =
        renderUiState(liveData, render)

    /**
     * Identical to observeUiState: both pass the LiveData and renderer straight to renderUiState.
     */
    private fun <T> observeFragmentEvent(liveData: LiveData<Resource<T>>?, render: UiStateRenderer.(Resource<T>) -> Unit) =
        renderUiState(liveData, render)
}
