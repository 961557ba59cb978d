package app.telnorex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import app.callbacks.CallbackDispatcher
import app.dto.StoreCategory
import app.features.observe.observeUiState
import databinding.FragmentStoreListBinding

/** The pages of the Locate Us screen in list mode. */
typealias TelnoRexListFragment = LifecycleHelper

/** The same list page under the name the store-details navigation uses. */
typealias StoresListFragment = LifecycleHelper

/**
 * One category's stores as a list, nearest first: the stores load into this fragment's
 * TelnoRexViewModel2, and the user location comes from the activity's TelnoRexViewModel.
 */
class LifecycleHelper : LifecycleHelperBase<FragmentStoreListBinding, TelnoRexViewModel>() {
    /** Built once the stores arrive; StoreListObserver re-sorts it when the location changes. */
    var adapter: StoreListAdapter? = null

    private val category: StoreCategory? by lazy {
        arguments?.let { BundleCompat.getParcelable(it, "com.selnenia.alfa.features.telnorex.TelnoRexListFragment__category", StoreCategory::class.java) }
    }

    /** Activity-scoped, shared with the other Locate Us screens; null while detached. */
    override fun createViewModel(): TelnoRexViewModel? =
        activity?.run { ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[TelnoRexViewModel::class.java] }

    /** The activity's Locate Us model, which holds the user's last location. */
    val lifecycleHelper: TelnoRexViewModel? get() = createViewModel()

    private fun storesViewModel(): TelnoRexViewModel2 =
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[TelnoRexViewModel2::class.java]

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View =
        inflateBinding(group, FragmentStoreListBinding::inflate)

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        observeUiState(storesViewModel().storesLiveData, CallbackDispatcher(14, this))
        createViewModel()?.location?.observe(viewLifecycleOwner, StoreListObserver(this))
        storesViewModel().loadStores(category?.categoryId, createViewModel()?.filterParams?.value ?: TelnoRexFilterParams())
    }
}
