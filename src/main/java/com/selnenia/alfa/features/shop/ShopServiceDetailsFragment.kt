/*
 * Shows the details of one shop service, whose id and title come from the navigation arguments.
 * After the activity is created, it sets the title and observes the view model's page state and
 * results. When an id is present, it also runs purchaseUseCase for that id, reporting into
 * pageState. The options menu's go-back item returns to the previous screen.
 */
package com.selnenia.alfa.features.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentShopServiceDetailsBinding
import dagger.hilt.android.AndroidEntryPoint
import fragmentkit.inflateMenuBindingView
import app.features.observe.observeResource
import app.features.observe.observeUiState
import app.injection2.LiveDataUseCaseNoRetry
import app.plan.PurchaseUseCase
import app.alfa.lambdas.DeferredLoad
import app.alfa.lambdas.HiltShopServiceDetailsFragment
import shopcore.PageStateObserver
import app.alfa.lambdas.LambdaDispatcher
import app.alfa.lambdas.ShopServicesViewModel

@AndroidEntryPoint
class ShopServiceDetailsFragment : HiltShopServiceDetailsFragment<FragmentShopServiceDetailsBinding, ShopServicesViewModel>() {

    /**
     * The three lazies each read the arguments only once; without arguments every value is null,
     * and the use case below is never started.
     */
    private val navArgs: ShopServiceDetailsFragmentArgs? by lazy {
        arguments?.let { ShopServiceDetailsFragmentArgs.fromBundle(it) }
    }

    private val serviceId: Long? by lazy {
        navArgs?.id
    }

    private val serviceName: String? by lazy {
        navArgs?.title
    }

    override fun getMenuRes(): Int = 2131689473

    /**
     * Each call uses this fragment's own ViewModelStore, so the repeated calls in
     * onActivityCreated all get the same cached instance rather than new ones.
     */
    override fun createViewModel(): ShopServicesViewModel {
        return ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[ShopServicesViewModel::class.java]
    }

    fun applyScrollFix(): Boolean = true

    override fun getAnalyticsScreenName(): String = "ShopDetailsScreen"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        supportActionBar?.setTitle(serviceName)

        observeUiState(createViewModel().pageState, PageStateObserver(1, this))

        observeResource(createViewModel().results, LambdaDispatcher(1, this))

        serviceId?.let {
            val viewModel = createViewModel()
            LiveDataUseCaseNoRetry(viewModel.purchaseUseCase, PurchaseUseCase.IdParams(it), viewModel.pageState, viewModel.useCaseHandler, DeferredLoad(viewModel, it, 0)).execute()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateMenuBindingView(this, container, FragmentShopServiceDetailsBinding::inflate, true, 8)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_go_back -> {
                navigateBack()
                // Returning true marks the item as handled; every other item goes to the
                // superclass.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
