/*
 * Shows the services of one category in a two-column grid and opens a details dialog for a tapped
 * service. The category and option come from the fragment's own navigation arguments. Together
 * they key an activity-scoped view model, so each type and category pair gets its own instance.
 * onActivityCreated sets the title to the category name, wires the grid and observes uiState. It
 * then sets searchQuery and requestId on the view model before calling fetchResults, and loaded
 * results arrive through onUiStateChanged.
 */
package com.selnenia.alfa.features.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentShopServicesListBinding
import routing.navigateTo
import screens.HiltShopServicesListFragment
import app.alfa.lambdas.ServiceAdapter
import app.alfa.lambdas.ShopAppsViewModel
import app.alfa.lambdas.ShopServiceDetailsArgs
import app.features.observe.observeUiState
import repository.SettingsStore

class ShopServicesListFragment :
        HiltShopServicesListFragment<FragmentShopServicesListBinding, ShopAppsViewModel>() {
    lateinit var session: SettingsStore

    private val argsLazy by lazy {
        // requireArguments throws if the fragment was created without arguments.
        ShopServicesListFragmentArgs.fromBundle(requireArguments())
    }

    private val category by lazy { argsLazy.category }
    private val type by lazy { argsLazy.option }

    // The view model lives in the activity, one instance per type and category
    private val viewModelKey: String? by lazy { type + "_" + category.id }
    /**
     * A tap opens the details dialog with the service's name (empty when null), its id and no
     * link.
     */
    val adapter = ServiceAdapter {
        navigateTo(
                findNavController(),
                R.id.detailsFragmentDialog,

                RunIfFromActionFactory(
                ShopServiceDetailsArgs(
                        it.name.orEmpty(),
                        it.id,
                        null
                )
            )
        )
    }

    val menuRes: Int
        get() = R.menu.locate_us

    /**
     * The key is built by concatenation and is never null, so the keyed branch is the one taken.
     * The getter returns null while the fragment has no activity.
     */
    override val viewModel: ShopAppsViewModel?
        get() {
            val activity = activity ?: return null
            val key = viewModelKey
            val factory = activity.defaultViewModelProviderFactory
            return if (key == null) {
                ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[ShopAppsViewModel::class]
            } else {
                ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[key, ShopAppsViewModel::class]
            }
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


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        titleView?.setText(category.name)

        binding?.apply {
            val manager = GridLayoutManager(activity, 2)
            secondRecycler.layoutManager = manager
            secondRecycler.adapter = adapter
        }
        observeUiState(viewModel?.uiState, ::onUiStateChanged)
        // The query and request id must be set before fetchResults, which runs again each time
        // this callback fires.
        viewModel?.apply {
            searchQuery = type
            requestId = category.id
            fetchResults()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, FragmentShopServicesListBinding::inflate, true)
    }

    /** A loaded page of services goes to the list. */
    fun onUiStateChanged(data: Any?): Any? = app.alfa.lambdas.FragmentActionLambda(0, this).invoke(data)
}
