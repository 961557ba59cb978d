/*
 * Runs the dashboard screen: it inflates AccountBinding, wires the service list and three buttons,
 * and works from an activity-scoped ServicesViewModel plus HomeViewModel2. onActivityCreated
 * subscribes to the name, services and message states and the shared navigation events before
 * starting the loads. Tapping a service checks a line permission before opening MyServicesActivity
 * with a renewal code chosen by line type.
 */
package app.dashboard

import com.selnenia.alfa.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.account.ui.ClickHandler
import app.alfa.bindings.MultiActionLambda
import app.alfa.lambdas.FragmentActionLambda
import app.alfa.lambdas.FragmentCallback
import app.binding.AccountBinding
import app.callbacks.ClickDispatcher
import app.features.observe.ViewBindingMenuFragment
import app.features.observe.observeFragmentEvent
import app.features.observe.observeResource
import app.features.observe.observeUiState
import app.home.ui.HomeViewModel2
import app.injection2.LiveDataUseCaseNoRetry
import app.launch.usecases.SectionImagesUseCase
import app.listeners.FragmentClickListener
import app.listeners.FragmentUpdateLambda
import com.selnenia.alfa.features.services.MyServicesActivity
import flow.FlowHelper
import kotlinx.coroutines.launch

class MyDashboardFragment : LazyUtilsKt<AccountBinding, ServicesViewModel>() {
    override fun getMenuRes(): Int = 2131689478

    override fun getAnalyticsScreenName(): String = "MyDashboardScreen"

    override fun shouldShowToolbar(): Boolean
        = true

    /**
     * Keyed to the activity's store, so every call returns the same shared instance; before
     * attachment it returns null, turning each ?. call below into a no-op.
     */
    override fun createViewModel(): ServicesViewModel? {
        val activity = activity ?: return null
        return ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[ServicesViewModel::class.java]
    }

    /**
     * Lazy, so requireActivity runs on first use in onActivityCreated; touching it before
     * attachment throws IllegalStateException.
     */
    private val sharedViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[HomeViewModel2::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ViewBindingMenuFragment.inflateBinding(
        this,
        container,
        MyDashboardBindingInflater,
        true,
    )

    fun showPaymentType(binding: AccountBinding, lineOption: String) {
        // Only Prepaid and Postpaid set a label; any other value leaves dbDoneDate's text as it
        // was.
        when (lineOption) {
            "Prepaid" -> binding.dbDoneDate.setText(R.string.prepaid)

            "Postpaid" -> binding.dbDoneDate.setText(R.string.postpaid)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeFragmentEvent(this, createViewModel()?.namesState, FragmentCallback(5, this))

        observeResource(sharedViewModel.navigationEvents, FragmentUpdateLambda(13, this))

        observeUiState(createViewModel()?.servicesState, MultiActionLambda(10, this))

        observeFragmentEvent(this, createViewModel()?.messageState, FragmentActionLambda(11, this))

        createViewModel()?.loadServiceNames()

        // With a null binding the list and buttons stay unwired, while the loads below still run.
        binding?.run {
            // One span makes the grid a single column.
            serviceList.layoutManager = GridLayoutManager(activity, 1)
            serviceList.isNestedScrollingEnabled = false
            serviceList.adapter = adapter

            btnRedeemVoucher.setOnClickListener(ClickHandler(5, this@MyDashboardFragment))

            dashboardViewUsageDetailsButton.setOnClickListener(FragmentClickListener(8, this@MyDashboardFragment))

            dbViewUsageHistoryButton.setOnClickListener(ClickDispatcher(6, this@MyDashboardFragment))
        }

        // The section image request uses the view model's dataSource and exceptionFactory and is
        // handed messageState, the same state observed above with FragmentActionLambda.
        createViewModel()?.let { viewModel ->
            LiveDataUseCaseNoRetry(
                viewModel.dataSource,
                SectionImagesUseCase.SectionParams("DB"),
                viewModel.messageState,
                viewModel.exceptionFactory,
                null
            ).execute()
            viewModel.loadServiceNames()

            viewModel.loadServices()
        }
    }

    val adapter =
        ServiceListAdapter {
            // Launched in the view lifecycle scope, so the permission collection is cancelled when
            // the view is destroyed; viewLifecycleOwner is read only on click, once the view
            // exists.
            viewLifecycleOwner.lifecycleScope.launch {
                // The renewal screen opens only after collectWhen sees a permission whose
                // isAllowed equals true; any other value doesn't pass the filter.
                FlowHelper.collectWhen(
                    this@MyDashboardFragment,
                    getLinePermissionUseCase,
                    { it.isAllowed == true }
                ) {
                    // Renewal service code depends on the line type
                    val serviceCode = if (settingsStore().lineOption() == "Postpaid") {
                        "Automated Renewal"
                    } else {
                        "ATORNW"
                    }
                    // Only the exact string Postpaid picks the first code; every other line option
                    // gets ATORNW.
                    startActivity(MyServicesActivity.IntentFactory.createAliasIntent(requireActivity(), serviceCode))
                }
            }
        }
}
