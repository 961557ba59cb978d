/*
 * Lists the bundles of the category passed in the navigation arguments. onViewCreated wires the
 * RecyclerView to an adapter whose tap navigates to the details screen with the bundle's id and
 * name. It then observes three view model streams: types, plansSource (through a loading observer
 * on the root view) and navigationEvent. Only after that, once the view model holds resources,
 * filterName and planId, does loadTypes start the loading.
 */
package com.selnenia.alfa.features.plans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.alfa.lambdas.FragmentCallback
import app.alfa.lambdas.ShopActionHandler
import app.binding.ListSpinnerBinding
import app.features.observe.BundlesLoadingObserver
import app.listeners.FragmentUpdateLambda
import app.plans.BaseBundlesListFragment
import app.plans.BundleDetailsAction
import app.plans.PlansListAdapter
import app.plans.PlansListViewModel
import com.selnenia.alfa.R
import com.selnenia.alfa.ui.blocks.LoadingLayout

/**
 * The bundles of one category (BundlesListFragmentArgs), filtered by the renewal type picked in
 * the spinner; a tapped bundle opens BundleDetailsFragment.
 */
class BundlesListFragment : BaseBundlesListFragment<ListSpinnerBinding, PlansListViewModel>() {

    override fun getMenuRes(): Int = R.menu.activity_main_drawer

    override fun getAnalyticsScreenName(): String = "BundlesListScreen"

    /**
     * The arguments are parsed on first use, which happens in onViewCreated, after the arguments
     * are attached.
     */
    private val args: BundlesListFragmentArgs by lazy { BundlesListFragmentArgs.fromBundle(requireArguments()) }

    /**
     * The adapter is created with the fragment rather than with the view, so each new view
     * reattaches the same instance and its items.
     */
    val adapter = PlansListAdapter { bundle ->
        findNavController().navigate(BundleDetailsAction(bundle.id, bundle.name))
    }

    override val viewModel: PlansListViewModel by lazy {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[PlansListViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(container, ListSpinnerBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView?.text = args.category.name
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        val showTypes = ShopActionHandler(13, this)
        // A types resource without data is ignored.
        viewModel.types.observe(viewLifecycleOwner) { resource -> resource.data?.let { showTypes.invoke(it) } }
        // If the root view is not a LoadingLayout, the observer receives null for it.
        viewModel.plansSource.observe(viewLifecycleOwner, BundlesLoadingObserver(view as? LoadingLayout, this, FragmentCallback(11, this)))
        val refreshBundle = FragmentUpdateLambda(18, this)
        viewModel.navigationEvent.observe(viewLifecycleOwner) { resource -> resource.data?.let { refreshBundle.invoke(it) } }
        viewModel.resources = resources
        // A bundle category (a service collection) carries no line type: the screen's option is the line type.
        viewModel.filterName = args.option
        viewModel.planId = args.category.id
        // This runs last, so every observer and view model field is in place before loading
        // begins.
        viewModel.loadTypes()
    }
}
