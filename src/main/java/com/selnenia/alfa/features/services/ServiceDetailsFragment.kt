/*
 * Shows one service's details and wires its results to handler objects. ServicesViewModel is
 * scoped to the activity, and TelleNexViewModel is scoped to this fragment. In onActivityCreated
 * the code reads the navigation args, registers observers on both view models, and copies the
 * fleet-number values from one to the other. It then starts exactly one load, chosen by which arg
 * is present. onResume updates the toggle switch from a shared one-shot flag, and the companion
 * builds the subscribe/cancel confirmation and message dialogs.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.ui.AccountDialogClickListener
import app.base.AppDependencies
import app.callbacks.CallbackDispatcher
import app.data.mapping.ValueHolder
import app.data.mapping.isFragmentAppDebuggable
import app.exception.AppExceptionFactory
import app.esim.DismissHandler
import app.features.observe.observeEvent
import app.features.observe.observeEventWithBody
import app.features.observe.observeFragmentEvent
import app.features.observe.observeResource
import app.alfa.lambdas.LambdaDispatcher
import app.services.ui.BundlesArgsHandler
import app.services.ui.ErrorDialogHandler
import app.services.ui.NavigationHandler
import app.services.ui.NoOpDialogClickListener
import app.services.ui.PinNavOptionsFactory
import app.services.ui.ServiceBundleHandler
import app.services.ui.ServiceCancelListener
import app.services.ui.ServiceConfirmListener
import app.services.ui.ServiceDeleteConfirmDialog
import app.services.ui.ServiceDetailsBinder
import app.services.ui.ServiceDetailsHiltFragment
import app.services.ui.ServiceDetailsNavigator
import app.services.ui.ServiceDetailsStateObserver
import app.services.ui.ServiceNavOptionsFactory
import app.services.ui.ServicesViewModel
import app.services.ui.SubscribeCallback
import app.dradatia.TelleNexViewModel
import usecase.FetchUseCase as GetSurveyUseCase
import ui.setNavIcon
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.databinding.FragmentServiceDetailsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Hilt injects the fields below before the fragment's lifecycle callbacks use them; the superclass
 * generics fix the binding and view-model types.
 */
@AndroidEntryPoint
class ServiceDetailsFragment : ServiceDetailsHiltFragment<FragmentServiceDetailsBinding, ServicesViewModel>() {

    /**
     * Injected here and disposed in onDestroy, so it lives for the fragment's whole lifetime, not
     * just its view's.
     */
    @Inject
    lateinit var getSurveyUseCase: GetSurveyUseCase

    @Inject
    lateinit var appExceptionFactory: AppExceptionFactory

    /**
     * Scoped to this fragment rather than the activity, so each fragment instance gets its own; it
     * is created on first access in onActivityCreated.
     */
    val telleNexViewModel: TelleNexViewModel by lazy {
        ViewModelProvider(this)[TelleNexViewModel::class.java]
    }

    /**
     * Stays null until something assigns it; onResume skips the switch sync while it is null.
     */
    var details: AlfaServiceDetails? = null

    /**
     * True only while onResume sets the switch from details, and false at every other time.
     */
    var resuming = false
    var sourceTag: String = ""

    override fun getAnalyticsScreenName(): String = "ServiceDetailsScreen"
    override fun isManageProfile(): Boolean = true

    override fun getMenuRes(): Int {
        return 2131689477
    }

    /**
     * Uses the activity as the owner, so fragments of the same activity share one instance; it
     * returns null when detached, which is why every viewModel use below is null-safe.
     */
    override fun createViewModel(): ServicesViewModel? =
        activity?.let { ViewModelProvider(it)[ServicesViewModel::class.java] }

    /**
     * Does nothing if the fragment is detached or the activity has no toolbar with that id.
     */
    override fun onViewReady() {
        activity?.let { activity ->
            activity.findViewById<Toolbar>(2131363148)?.let { toolbar ->
                toolbar.setBackgroundColor(ContextCompat.getColor(activity, 2131100718))
                toolbar.setTitleTextColor(ContextCompat.getColor(activity, 2131099698))
                setNavIcon(AppDependencies.dataHolder.session.get(), toolbar)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Without an arguments bundle, args is null, every derived value below is null, and the
        // final when throws.
        val args = arguments?.let { ServiceDetailsFragmentArgs.fromBundle(it) }
        if (args?.action != null) {
            val action = MyServiceAction.SUBSCRIBE
        }

        view?.findViewById<ViewGroup>(2131362140)?.let { headerContainer ->
            applyActionBarMargin(headerContainer)
        }

        // When this check is true, a non-cancelable dialog is shown whose OK button finishes the
        // whole activity.
        if (isFragmentAppDebuggable(this)) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(2132017509)
                .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                .setCancelable(false)
                .show()
                .findViewById<TextView>(android.R.id.message)?.apply {
                    letterSpacing = -0.05f
                    typeface = Typeface.DEFAULT_BOLD
                }
            // Returning here skips every observer and load below, so the screen never shows
            // details.
            return
        }

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed, even
        // though the view model outlives it.
        viewModel?.detailsResult?.observe(viewLifecycleOwner, Observer(ServiceDetailsBinder(this, 2)::invoke))
        viewModel?.operationResult?.observe(viewLifecycleOwner, Observer(ServiceDetailsStateObserver(this)::invoke))

        observeFragmentEvent(viewModel?.subscribeEvent, ServiceDetailsNavigator(this, 0))
        observeResource(viewModel?.modifyResult, ServiceDetailsBinder(this, 0))
        observeFragmentEvent(this, viewModel?.subscriptionResults, ErrorDialogHandler(this))
        // the unsubscribe path's results (FragmentClickListener 12, SubscribeCallback): the cancel dialog, or why it can't
        observeFragmentEvent(this, viewModel?.toggleResults, app.services.ui.LoadingStateHandler(this))
        observeFragmentEvent(viewModel?.errorEvent, ServiceDeleteConfirmDialog(this))
        @Suppress("UNCHECKED_CAST") observeEvent(viewModel?.navigationEvent) { BundlesArgsHandler(this)(it as List<AlfaServiceDetails.Bundle>?) }
        observeEvent(viewModel?.bundlesEvent, ServiceNavOptionsFactory.serviceDialogOptions)
        observeEvent(viewModel?.bundleEvents, ServiceDetailsBinder(this, 0))
        observeEvent(viewModel?.addEocEvent, NavigationHandler(this, 0))
        observeEvent(viewModel?.pendingServiceEvent, CallbackDispatcher(24, this))
        observeEvent(viewModel?.completionEvent, app.services.ui.ServiceBundleHandler(this, 1))
        observeEventWithBody(viewModel?.serviceOptions, ServiceDetailsBinder(this, 1))

        // ── telleNex VM ──
        telleNexViewModel.isLoading.observe(viewLifecycleOwner, Observer(ServiceDetailsBinder(this, 3)::invoke))
        observeResource(telleNexViewModel.fleetNumberResult, ServiceNavOptionsFactory.serviceTextOptions)
        observeResource(telleNexViewModel.addResult, ServiceNavOptionsFactory.serviceTextOptions)
        telleNexViewModel.updateResult.observe(viewLifecycleOwner, Observer(CallbackDispatcher(23, this)::invoke))
        telleNexViewModel.loadResult.observe(viewLifecycleOwner, Observer(ServiceDetailsNavigator(this, 2)::invoke))

        // These values are copied onto the telleNex view model before any load starts below.
        telleNexViewModel.currentFleetNumber = viewModel?.getFleetNumberOrDefault()
        // Set before any load call below, so loads that read these values see them already filled.
        telleNexViewModel.fleetNumber = viewModel?.userIdOverride
        // A weak reference lets the activity-scoped view model hold the resources without keeping
        // them alive after the activity goes.
        viewModel?.resourcesRef = WeakReference(this.activity?.resources)

        // ── Dispatch: route to appropriate loading method based on incoming args ──
        val service = args?.service
        // The args use -1L for "absent", and takeIf turns it into null. For example, serviceId =
        // -1L with serviceAlias = "x" falls through to loadServiceDetailsV2("x").
        val serviceId = args?.serviceId?.takeIf { v -> v != -1L }
        val serviceAlias = args?.serviceAlias
        val serviceInfoId = args?.serviceInfoId?.takeIf { v -> v != -1L }

        when {
            // Branches are tried in order, and only the first non-null source loads. A full
            // service object wins over id, alias and info id, and only that branch sets the title.
            service != null -> {
                activityHandler?.setTitle(service.name)
                viewModel?.loadServiceDetails(service)
            }
            serviceId != null -> viewModel?.loadServiceDetailsById(serviceId)
            serviceAlias != null -> viewModel?.loadServiceDetailsV2(serviceAlias)
            serviceInfoId != null -> viewModel?.loadServiceDetailsFromInfo(serviceInfoId)
            else -> throw IllegalArgumentException("Invalid flow for Alfa Service details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(container, FragmentServiceDetailsBinding::inflate, true)

    /**
     * Disposed in onDestroy rather than onDestroyView, matching its injection for the fragment's
     * whole lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        getSurveyUseCase.dispose()
    }

    /**
     * Nothing happens while binding is null.
     */
    override fun onResume() {
        super.onResume()
        binding?.run {
            resuming = true
            if (details != null) {
                // emptyListFlag is shared through the companion. Reading it and then resetting it
                // to ValueHolder(null) consumes the value once. If the flag is true,
                // hasTelleNexAndSecondaries becomes true and the switch is checked; on a later
                // resume the flag is null, so the earlier value stays.
                val hasTelleNex = TelleNexViewModel.emptyListFlag.value
                TelleNexViewModel.emptyListFlag = ValueHolder(null)
                if (hasTelleNex != null) details?.hasTelleNexAndSecondaries = hasTelleNex
                toggleSwitch.isChecked = details?.hasTelleNexAndSecondaries == true
            }
            resuming = false
        }
    }

    /** The app language, read by the details binder. */
    fun localeHelper(): app.services.ui.LanguageDefinition =
        app.services.ui.LanguageDefinition(AppDependencies.dataHolder.session.get())

    /** The header title of the host screen. */
    var screenTitle: CharSequence?
        get() = titleView?.text
        set(value) {
            titleView?.text = value
        }

    /** Asks the rating question in a dialog with a star bar; OK closes it. */
    fun showRating(question: String) {
        // Returns quietly if the fragment is no longer attached.
        val host = activity ?: return
        MaterialAlertDialogBuilder(host)
            .setMessage(question)
            .setView(android.widget.RatingBar(host).apply { numStars = 5 })
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** A result with no survey to ask: the progress closes and the pending selection is dropped. */
    fun finishRequest() {
        dismissProgressDialog()
        app.callbacks.ActionDispatcher(7, this).invoke()
    }

    companion object {
        /**
         * The verb string depends on isCancel and is formatted into one shared message. Both
         * dialogs are non-cancelable, so the user must press a button.
         */
        fun showSubscribeDialog(
            fragment: ServiceDetailsFragment,
            details: AlfaServiceDetails,
            isCancel: Boolean
        ) {
            val verb = fragment.getString(
                if (isCancel) {
                    2132017374
                } else {
                    2132017359
                }
            )

            // Counts as false when viewModel is null.
            val subscribeProgressShowing =
                fragment.viewModel?.isSubmitting == true

            // While a submission is running, the positive button uses ServiceCancelListener and
            // the negative one uses a dialog listener; otherwise ServiceConfirmListener and a
            // no-op negative button are used.
            if (subscribeProgressShowing) {
                MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setMessage(fragment.getString(2132017678, verb))
                    .setPositiveButton(2132017916, ServiceCancelListener(fragment, details, isCancel))
                    .setNegativeButton(2132017693, AccountDialogClickListener(fragment, 3))
                    .setCancelable(false)
                    .show()
            } else {
                MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setMessage(fragment.getString(2132017678, verb))
                    .setPositiveButton(2132017916, ServiceConfirmListener(fragment, details, isCancel))
                    .setNegativeButton(2132017693, NoOpDialogClickListener())
                    .setCancelable(false)
                    .show()
            }
        }

        /**
         * onDeleteConfirmed is not attached to OK. It goes into the dismiss listener, which the
         * dialog fires however it closes, including back press, since this dialog stays
         * cancelable.
         */
        fun showMessageDialog(fragment: ServiceDetailsFragment, message: String, onDeleteConfirmed: () -> Unit) {
            MaterialAlertDialogBuilder(fragment.requireActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(DismissHandler(onDeleteConfirmed))
                .show()
        }
    }
}
