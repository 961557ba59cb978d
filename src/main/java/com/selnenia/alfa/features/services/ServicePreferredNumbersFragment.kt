/*
 * Shows the preferred-number screen for the current service and offers an "add" row only while the
 * service's limit has not been reached. Like the details screen, it reads the ServicesViewModel
 * held by the hosting activity. onActivityCreated attaches observers for the fleet list, the
 * refresh event and the modify result. Outside debuggable builds it then sets the visibility of
 * the add row and starts loading the service list.
 */
package com.selnenia.alfa.features.services

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider

import com.selnenia.alfa.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.services.ui.ServicePreferredNumbersHiltFragment
import app.services.ui.ServicesViewModel
import app.callbacks.CallbackDispatcher
import app.data.mapping.isFragmentAppDebuggable
import ui.setNavIcon as styleToolbar
import app.binding.LinearTextRecyclerBinding
import app.base.AppDependencies
import app.features.observe.inflateMenuBinding
import app.features.observe.observeFragmentEvent
import app.features.observe.observeResource
import app.features.observe.observeUiState
import app.alfa.lambdas.ClickHandler as ClickDispatcher
import app.alfa.lambdas.ShopActionHandler
import app.alfa.lambdas.UiActionHandler

class ServicePreferredNumbersFragment :
        ServicePreferredNumbersHiltFragment<LinearTextRecyclerBinding, ServicesViewModel>() {

    /**
     * The options menu comes from menu_reset_service and is inflated through the
     * inflateMenuBinding call in onCreateView.
     */
    override fun getMenuRes(): Int
        = R.menu.menu_reset_service
    /**
     * Cached on first read, taken from the first element of subscriptionManager.details.
     */
    val service by lazy {
        viewModel?.subscriptionManager?.details?.first!!
    }

    // The view model is shared with the hosting activity.
    override val viewModel: ServicesViewModel?
        get() {
            val activity = activity ?: return null
            return ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
            ).get(ServicesViewModel::class)
        }


    /**
     * Gives the activity toolbar the same styling as the details screen; it returns early when
     * detached or when no toolbar is found.
     */
    fun setupToolbar() {
        val activity = activity ?: return
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar) ?: return
        toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.blue_50))
        toolbar.setTitleTextColor(ContextCompat.getColor(activity, R.color.grey_almost_black))
        toolbar.setTitle(R.string.title_preferred_numbers)
        val theme = AppDependencies.dataHolder.session.get()
        styleToolbar(theme, toolbar)
    }

    fun getTrackingName() = "ServicePreferredNumberList"

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflateMenuBinding(container, LinearTextRecyclerBinding::inflate, true)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.let { applyActionBarMargin(it) }

        // The three streams are observed before the debuggable check, so the handlers are attached
        // in both branches.
        observeUiState(viewModel?.fleetListResult, UiActionHandler(19, this))
        observeFragmentEvent(viewModel?.refreshOutsideAfterRcn, ShopActionHandler(23, this))
        observeResource(viewModel?.modifyResult, CallbackDispatcher(27, this))

        // Debuggable builds only get a blocking dialog that closes the screen.
        if (isFragmentAppDebuggable(this)) {
            val dialog = MaterialAlertDialogBuilder(requireActivity(), 0)
                    .setMessage(R.string.dialog_check_keys_and_sims)
                    .setPositiveButton(
                            android.R.string.ok
                    ) { _, _ -> requireActivity().finish() }
                    .setCancelable(false)
                    .show()
            dialog.findViewById<TextView>(android.R.id.message)?.apply {
                letterSpacing = -0.05f
                typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            binding?.apply {
                // The limit falls back to 0 when details, the service or its count is missing,
                // which always hides the add row. Example: with a limit of 3, two pending actions
                // keep the row visible and three hide it.
                val limit = viewModel?.subscriptionManager!!.details?.first?.numberOfPreferredNumber ?: 0
                val added = viewModel?.subscriptionManager!!.pendingActions.size
                titleLayout.isGone = added >= limit
                // The add row gets a click dispatcher even while it is hidden.
                titleLayout.setOnClickListener(ClickDispatcher(20, this@ServicePreferredNumbersFragment))
            }
            // The list load is requested only after the observers above are attached.
            viewModel?.loadServiceList()
        }
    }

    override fun shouldShowToolbar() = true

}
