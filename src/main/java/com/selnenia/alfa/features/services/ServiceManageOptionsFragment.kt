/*
 * Shows the options screen for one service, using the ServicesViewModel shared through the host
 * activity. Which rows appear and which click handlers they get depend on the lazily loaded
 * details. Subscription status and operation results arrive through observers bound to the view
 * lifecycle. onActivityCreated hides the loading layout, then takes one of two branches. If
 * isFragmentAppDebuggable returns true, it shows a blocking dialog whose OK finishes the activity.
 * Otherwise it requests the subscription status and sets up the menu.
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
import androidx.lifecycle.ViewModelProvider
import app.account.ui.ClickHandler
import app.alfa.lambdas.FragmentCallback
import app.base.AppDependencies
import app.binding.ServiceOptionsBinding
import app.data.mapping.isFragmentAppDebuggable
import app.features.observe.inflateMenuBinding
import app.listeners.FragmentClickListener
import app.services.ui.ManageOptionsStateBinder
import app.services.ui.ServiceManageOptionsHiltFragment
import app.services.ui.ServicesViewModel
import ui.setNavIcon
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.features.observe.BindingInflaterReference as FunctionReferenceImpl

class ServiceManageOptionsFragment : ServiceManageOptionsHiltFragment<ServiceOptionsBinding, ServicesViewModel>() {

    var isUpdating = false

    /**
     * Evaluated on first read; a null anywhere in the chain reaches !! and throws, so details must
     * exist before the fragment uses it.
     */
    val details: AlfaServiceDetails by lazy { viewModel?.subscriptionManager?.details?.first!! }

    override val viewModel: ServicesViewModel?
        get() = activity?.let {
            ViewModelProvider(
                it.viewModelStore,
                it.defaultViewModelProviderFactory,
                it.defaultViewModelCreationExtras
            )[ServicesViewModel::class]
        }

    override fun getMenuRes(): Int = 2131689477

    fun setupToolbar() {
        activity?.let {
            it.findViewById<Toolbar>(R.id.toolbar)?.run {
                setBackgroundColor(ContextCompat.getColor(it, 2131100718))
                setTitleTextColor(ContextCompat.getColor(it, 2131099698))
                // The title is formatted from a string resource with details.name as its argument.
                title = getString(2132017575, details.name)
                setNavIcon(AppDependencies.dataHolder.session.get(), this)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The margin goes on the coordinatorLayout inside the view, not on the root that
        // inflateMenuBinding returns.
        view?.findViewById<ViewGroup>(R.id.coordinatorLayout)?.let { applyActionBarMargin(it) }
        // Observed with viewLifecycleOwner, so both observers are removed when the view is
        // destroyed.
        viewModel?.subscriptionStatusResult?.observe(viewLifecycleOwner, ManageOptionsStateBinder(this))
        viewModel?.operationResult?.observe(viewLifecycleOwner, FragmentCallback(19, this))
        binding?.apply {
            // This is the first read of details in this method and triggers its lazy load.
            preferredLayout.visibility = if (details.hasPreferredNumbers) View.VISIBLE else View.GONE
            preferredLayout.setOnClickListener(ClickHandler(16, this@ServiceManageOptionsFragment))
            eocLayout.visibility = if (details.hasEOC) View.VISIBLE else View.GONE
            // The switch and manage button start hidden and the progress bar visible; nothing
            // later in this file changes them.
            switchView.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            manageButton.visibility = View.GONE
            // A null or empty bundles list hides the row, e.g. zero bundles gives GONE.
            bundlesLayout.visibility = if (!details.bundles.isNullOrEmpty()) View.VISIBLE else View.GONE
            bundlesLayout.setOnClickListener(FragmentClickListener(13, this@ServiceManageOptionsFragment))
        }
        // the rows show at once (the loading layout that inflateMenuBinding wraps them in starts hidden); the switch has its own progress
        hideLoadingLayout()
        if (isFragmentAppDebuggable(this@ServiceManageOptionsFragment)) {
            // Non-cancelable, so OK is the only way out, and OK finishes the whole activity.
            MaterialAlertDialogBuilder(requireActivity(), 0)
                .setMessage(2132017509)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    requireActivity().finish()
                }.setCancelable(false).show().findViewById<TextView>(android.R.id.message)
                ?.apply {
                    letterSpacing = -0.05f
                    typeface = Typeface.DEFAULT_BOLD
                }
        } else {
            // In this branch only, the status is fetched and the menu set up; the dialog branch
            // does neither.
            viewModel?.fetchSubscriptionStatus()
            setupMenu()
        }
    }

    /**
     * Built by inflateMenuBinding rather than a plain inflate, passing true.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateMenuBinding(
        container,
        ManageOptionsBindingInflater,
        true
    )

    /**
     * Singleton Function3 that forwards its three arguments unchanged to
     * ServiceOptionsBinding.inflate.
     */
    private object ManageOptionsBindingInflater : FunctionReferenceImpl(
        3,
        ServiceOptionsBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/selnenia/alfa/databinding/FragmentServiceManageOptionsBinding;",
        0
    ), Function3<LayoutInflater, ViewGroup?, Boolean, ServiceOptionsBinding> {

        override fun invoke(
            p0: LayoutInflater,
            p1: ViewGroup?,
            p2: Boolean
        ): ServiceOptionsBinding = ServiceOptionsBinding.inflate(p0, p1, p2)
    }
}
