/*
 * Lists the shop-service categories for one line type and opens a category's service list on tap.
 * The line type comes from the host activity's intent extras rather than the fragment's own
 * arguments. It also keys an activity-scoped view model, so fragments of the same activity and
 * line type share one instance. onActivityCreated wires the recycler to the adapter and observes
 * the view model's uiState, routing changes to onUiStateChanged. It then stores the line type on
 * the view model and runs the categories use case, whose result goes to onCategoriesLoaded.
 * onResume picks the toolbar title from the line type.
 */
package com.selnenia.alfa.features.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentShopServicesCategoriesBinding
import app.injection2.LiveDataUseCaseNoRetry
import app.base.AppDependencies
import app.alfa.lambdas.HiltShopCategoriesFragment
import app.alfa.lambdas.ShopServiceCategoriesViewModel
import app.alfa.lambdas.ShopServiceCategoryAdapter
import app.alfa.lambdas.ShopServicesCategoriesToListArgs
import style.navigationIconFor
import app.features.observe.observeUiState
import app.plan.CategoriesUseCase

class ShopServicesCategoriesFragment :
        HiltShopCategoriesFragment<FragmentShopServicesCategoriesBinding, ShopServiceCategoriesViewModel>() {
    /**
     * The extras are force-unwrapped, so an activity started without extras makes this throw on
     * first use.
     */
    private val argsLazy by lazy { ShopServicesActivityArgs.fromBundle(requireActivity().intent.extras!!) }
    /**
     * A null line type becomes an empty title.
     */
    private val title by lazy { argsLazy.lineType ?: "" }

    // The view model lives in the activity, one instance per line type
    private val viewModelKey: String? by lazy { title }

    /**
     * A tap navigates to the list destination with the tapped item and this fragment's line type.
     */
    val categoriesAdapter = ShopServiceCategoryAdapter {
        findNavController().navigate(ShopServicesCategoriesToListArgs(it, title))
    }

    override fun getMenuRes(): Int =
        R.menu.locate_us

    /**
     * A provider is built on every access. The getter returns null while the fragment has no
     * activity, and the same key returns the same instance from the activity's store.
     */
    override val viewModel: ShopServiceCategoriesViewModel?
        get() {
            val activity = activity ?: return null
            val key = viewModelKey
            val factory = activity.defaultViewModelProviderFactory
            return if (key == null) {
                ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[ShopServiceCategoriesViewModel::class]
            } else {
                ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[key, ShopServiceCategoriesViewModel::class]
            }
        }

    override fun onViewReady() {
        val toolbar = toolbarHost?.toolbar
        if (toolbar != null) {
            val session = AppDependencies.dataHolder.session.get()
            toolbar.setNavigationIcon(navigationIconFor(session.iconStyle()))
        }
    }

    override fun getAnalyticsScreenName(): String =
        "ShopServicesScreen"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When binding is null the recycler is left unwired; nested scrolling is turned off so the
        // list scrolls together with its parent.
        binding?.apply {
            val manager = LinearLayoutManager(activity)
            secondRecycler.layoutManager = manager
            secondRecycler.isNestedScrollingEnabled = false
            secondRecycler.adapter = categoriesAdapter
        }

        observeUiState(viewModel?.uiState, ::onUiStateChanged)

        val categoriesViewModel = viewModel
        if (categoriesViewModel != null) {
            val lineType = title
            // The same line type is both stored on the view model and sent as the use case
            // parameter, and uiState and the scheduler come from the view model too.
            categoriesViewModel.lineType = lineType
            LiveDataUseCaseNoRetry(
                    categoriesViewModel.useCase,
                    CategoriesUseCase.CategoryParams(lineType),
                    categoriesViewModel.uiState,
                    categoriesViewModel.scheduler,
                    categoriesViewModel::onCategoriesLoaded
            ).execute()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, FragmentShopServicesCategoriesBinding::inflate, true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_locate_us -> {
                openTelnoRex()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only an exact "Postpaid" gives the postpaid title; any other value, including an empty
        // one, gives the prepaid title.
        supportActionBar?.setTitle(if (title == "Postpaid") R.string.section_title_shop_services_postpaid else R.string.section_title_shop_services_prepaid)
    }

    override fun shouldShowToolbar(): Boolean = true

    /** Loaded categories go to the list. */
    fun onUiStateChanged(data: Any?): Any? = app.alfa.lambdas.UiActionHandler(2, this).invoke(data)
}
