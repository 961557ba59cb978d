/*
 * Shows a list of apps in a RecyclerView and opens a details screen when one is tapped.
 * ShopAppsBindingFactory builds the binding from a layout whose root must be a RecyclerView. In
 * onActivityCreated the adapter is attached first, then the activity-scoped view model's items are
 * observed through UiActionHandler mode 0, which submits each list to the adapter. Finally a
 * LiveDataUseCaseNoRetry runs the view model's loader and writes its result into those same items.
 * onResume logs the screen name to analytics.
 */
package app.alfa.lambdas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerDualBinding
import app.features.observe.observeUiState
import app.injection2.LiveDataUseCaseNoRetry
import com.selnenia.alfa.R

/**
 * Fragment for Shop Apps.
 */
class ShopAppsFragment : HiltComponentFragment<RecyclerDualBinding, ProductListViewModel>() {

    /**
     * Tapping an item navigates with the app's name and id and a null third argument.
     */
    val adapter = AppListingAdapter { shopApp ->
        findNavController().navigate(ActionShopFragmentToAlfaAppDetailsActivity(shopApp.name, shopApp.id, null))
    }

    private object ShopAppsBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> RecyclerDualBinding {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): RecyclerDualBinding {
            // The view is inflated without attaching and added by hand only when attachToRoot is
            // true, so a null container then fails at the !! below.
            val view = inflater.inflate(R.layout.linear_recycler, container, false)
            if (attachToRoot) {
                container!!.addView(view)
            }
            if (view == null) {
                throw NullPointerException("rootView")
            }
            // The layout's root must be a RecyclerView or this cast throws; the same view fills
            // both binding slots.
            val recyclerView = view as RecyclerView
            return RecyclerDualBinding(recyclerView, recyclerView)
        }
    }

    override fun createViewModel(): ProductListViewModel? {
        // The view model is scoped to the host activity, so other fragments of that activity share
        // it; this returns null when the fragment is detached.
        val activity = activity?.let {
            ViewModelProvider(
                it.viewModelStore,
                it.defaultViewModelProviderFactory,
                it.defaultViewModelCreationExtras
            )[ProductListViewModel::class]
        }
        return activity
    }

    override fun getAnalyticsScreenName() = "ShopAppsScreen"

    fun allowsBack(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(container, ShopAppsBindingFactory, true)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.bottomLayout?.adapter = adapter
        val viewModel = createViewModel()
        observeUiState(viewModel?.items) { UiActionHandler(0, this)(it) }
        viewModel?.let {
            // The last lambda is the retry callback.
            LiveDataUseCaseNoRetry(it.loader, Unit, it.items, it.exceptionFactory, { ShopCallback(0, it)() }).execute()
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsHandler.logEvent("ShopAppsScreen")
    }
}
