/*
 * Shows one category's stores on a map, with a detail card for a selected store. onActivityCreated
 * embeds a map container fragment and observes the fragment-scoped store list and the
 * activity-scoped location. It then requests stores using the category from the arguments and the
 * activity's filter parameters. bindStore fills the card, including the distance from the user
 * when both points are known.
 */
package app.telnorex

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.ui.ViewClickListener
import app.callbacks.CallbackDispatcher
import app.dto.StoreCategory
import app.features.observe.observeUiState
import app.alfa.lambdas.UiActionHandler as FragmentObserverAction
import app.alfa.lambdas.DispatchClickListener as StoreClickListener
import app.listeners.ItemClickListener
import com.ixvadex.modules.mapcontainer.view.MapOptions
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.Store
import com.selnenia.alfa.databinding.FragmentTelnoRexMapBinding
import com.ixvadex.modules.mapcontainer.MapContainerFragment
import units.defaultConverterHelper
import units.formatUnit

class TelnoRexMapFragment : BaseFragment<FragmentTelnoRexMapBinding, TelnoRexViewModel2>() {
    /**
     * Reads the key that CategoryPagerAdapter writes, and is computed only once. It is null for
     * the pager's first page or when arguments are missing.
     */
    val categoryArgs: kotlin.Lazy<StoreCategory?> = lazy {
        arguments?.let { BundleCompat.getParcelable(it, "com.selnenia.alfa.features.telnorex.TelnoRexMapFragment__category", StoreCategory::class.java) }
    }
    /**
     * A single Location is reused for every store, so each bindStore call overwrites the previous
     * target.
     */
    val storeLocation = Location("")
    var userLocation: Location? = null
    val unitFormatter = lazy { defaultConverterHelper() }
    var selectedStore: Store? = null
    fun bindStore(store: Store) {
        // The selection is recorded even when the view is gone; in that case everything after this
        // is skipped.
        selectedStore = store
        val views = binding ?: return
        val latitude = store.latitude; val longitude = store.longitude
        val target = if (latitude != null && longitude != null) {
            storeLocation.let { it.latitude = latitude; it.longitude = longitude; it }
        } else null
        val current = userLocation
        // The distance text is cleared unless both the store coordinates and a user location
        // exist.
        views.distanceText.text = if (target != null && current != null) formatUnit(current.distanceTo(target), unitFormatter.value) else null
        views.nameText.text = store.name
        views.addressText.text = store.address
        views.primaryButton.setOnClickListener(StoreClickListener(store, 3, this))
        views.secondaryButton.setOnClickListener(ItemClickListener(store, 5, this))
        val card = views.storeCard
        card.setOnClickListener(ViewClickListener(store, 3, this))
        // 0 is View.VISIBLE.
        card.visibility = 0
    }
    fun getActivityViewModel(): TelnoRexViewModel? {
        // Scoped to the host activity, so the instance is shared with that activity's other
        // fragments. Returns null when the fragment is detached.
        return activity?.run { ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[TelnoRexViewModel::class.java] }
    }
    override fun createViewModel(): TelnoRexViewModel2 {
        // Scoped to this fragment, so repeated calls return the same stored instance.
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[TelnoRexViewModel2::class.java]
    }
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val mapOptions = MapOptions()
        val mapFragment = MapContainerFragment()
        mapFragment.arguments = bundleOf("MapFragment__mapOptions" to mapOptions)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.mapContainer, mapFragment, "mapFragment")
        // This allows a commit after state has been saved, at the cost of losing the transaction
        // if that state is later restored.
        transaction.commitAllowingStateLoss()
        observeUiState(createViewModel().storesLiveData, CallbackDispatcher(15, this))
        getActivityViewModel()?.location?.observe(this, Observer { FragmentObserverAction(11, this).invoke(it) })
        val viewModel = createViewModel()
        val category = categoryArgs.value
        // For the uncategorised page, loadStores receives a null category id. When the activity
        // has no filters, a default TelnoRexFilterParams is used.
        viewModel.loadStores(category?.categoryId, getActivityViewModel()?.filterParams?.value ?: TelnoRexFilterParams())
    }
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        return inflateBinding(group, FragmentTelnoRexMapBinding::inflate)
    }
}
