/*
 * Shows the bill or recharge history list and lets the user request a bill's PDF from it. When the
 * view is created, it wires a DownloadAdapter whose item click runs the PDF use case. It then
 * observes the view model's bills and pdfEvents and starts the bill history use case, whose
 * results land in bills. Every attached createViewModel call returns the same activity-scoped
 * DashboardViewModel, so the use cases publish into the state this fragment observes. The
 * session's device id picks both the analytics screen name and the action bar title.
 */
package com.selnenia.alfa.features.dashboard

import app.navigation.RechargeNavigationAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.ViewModelProvider
import app.listeners.FragmentUpdateLambda
import com.selnenia.alfa.R
import common.UseCaseExecutor
import dashboard.DashboardBaseFragment
import app.dashboard.DashboardViewModel
import app.dashboard.DownloadAdapter
import databinding.FragmentMyBillHistoryBinding
import app.features.observe.observeResource
import app.features.observe.observeUiState
import app.alfa.lambdas.FragmentCallback
import app.account2.RequestUseCase as BillPdfUseCase

class MyBillHistoryFragment : DashboardBaseFragment<FragmentMyBillHistoryBinding, DashboardViewModel>() {
    override fun getMenuRes(): Int
        = 2131689477

    /**
     * Null when detached from an activity. Otherwise it returns the instance under the default key
     * in the activity's store, created on first use.
     */
    override fun createViewModel(): DashboardViewModel? {
            val owner = activity ?: return null
            val factory = owner.defaultViewModelProviderFactory
            val value = ViewModelProvider(
                owner.viewModelStore,
                factory,
                owner.defaultViewModelCreationExtras
            )
            val modelClass = DashboardViewModel::class
            // Default provider key, so the instance is shared across the activity
            val key =
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + (modelClass.qualifiedName
                    ?: throw IllegalArgumentException(
                        "Local and anonymous classes can not be ViewModels"
                    ))
            return value[key, modelClass]
        }

    /**
     * Only the exact value "Prepaid" gives the prepaid name. "Postpaid" and any other value report
     * the postpaid screen.
     */
    override fun getAnalyticsScreenName(): String =
        if (session.getDeviceId() == "Prepaid") "PrepaidRechargeHistoryScreen" else "PostpaidBillHistoryScreen"

    override fun handleBackPress(): Boolean {
        // Always reports the back press as handled, with no further action here.
        return true
    }

    var adapter: DownloadAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(container, MyBillHistoryBindingInflater, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click handler builds PDF request params from the item's bill and date, substituting
        // an empty string when the date is null. The outcome goes to pdfEvents, which is observed
        // below. Nothing runs if the fragment is detached when the click arrives.
        this.adapter = DownloadAdapter(session.getDeviceId()) { item ->
            val viewModel = createViewModel()
            if (viewModel != null) {
                val params = BillPdfUseCase.Params(item.bill, item.date ?: "")
                UseCaseExecutor(
                    viewModel.billPdfUseCase,
                    params,
                    viewModel.pdfEvents,
                    viewModel.errorHandler,
                    viewModel.dispatcherProvider,
                    null
                ).execute()
            }
        }
        val binding = binding
        // Skipped when the binding is null, leaving the adapter unattached.
        binding?.secondRecycler?.setAdapter(adapter)

        // The bills observer is registered before the history use case below starts. pdfEvents
        // carries the results of the adapter's PDF requests.
        observeUiState(createViewModel()?.bills, FragmentUpdateLambda(12, this))
        observeResource(createViewModel()?.pdfEvents, FragmentCallback(4, this))
        val viewModel2 = createViewModel()
        if (viewModel2 != null) {
            // Loads the history with Unit as params and posts into bills. A
            // RechargeNavigationAction bound to the view model fills the last argument, where the
            // PDF request passes null.
            UseCaseExecutor(
                viewModel2.billHistoryUseCase,
                Unit,
                viewModel2.bills,
                viewModel2.errorHandler,
                viewModel2.dispatcherProvider,
                RechargeNavigationAction(1, viewModel2)::invoke
            ).execute()
        }
    }

    override fun onViewReady() {
        val actionBar: ActionBar? = this.actionBar
        if (actionBar != null) {
            val deviceId = session.getDeviceId()
            // For example, "Prepaid" selects the prepaid recharge title, while "Postpaid" and any
            // unknown value fall back to the postpaid bill title.
            val titleRes = if (deviceId == "Postpaid") {
                R.string.title_postpaid_bill_history
            } else if (deviceId == "Prepaid") {
                R.string.title_prepaid_recharge_history
            } else {
                R.string.title_postpaid_bill_history
            }
            actionBar.setTitle(titleRes)
        }
    }
}
