/*
 * Shows a list of service bundles taken from the navigation arguments, lets the user pick one, and
 * asks for confirmation before activating or deactivating it. ServicesViewModel comes from the
 * activity's store, so other screens of the same activity share it, and each createViewModel call
 * returns that same instance while the activity lives. onActivityCreated either shows a blocking
 * error dialog or fills the adapter and observes three view-model streams. getSurveyUseCase must
 * be assigned before onDestroy, which disposes it.
 */
package com.selnenia.alfa.features.services

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.data.mapping.isFragmentAppDebuggable
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.selnenia.alfa.databinding.FragmentServiceBundlesBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.base.AppDependencies
import app.menu.DialogActionListener
import app.exception.AppExceptionFactory
import app.features.observe.observeFragmentEvent
import app.features.observe.observeResource
import app.services.ui.BundleAdapter
import app.services.ui.BundleClickHandler
import app.services.ui.BundleSelectionHandler
import app.services.ui.ServiceBundlesHiltFragment
import app.services.ui.ServicesViewModel
import app.services.ui.StateObserver
import app.services.ui.SubscribeClickListener
import usecase.FetchUseCase as GetSurveyUseCase
import ui.setNavIcon

class ServiceBundlesFragment : ServiceBundlesHiltFragment<FragmentServiceBundlesBinding, ServicesViewModel>() {
    /**
     * Declared lateinit, so onDestroy throws if nothing assigned it first.
     */
    lateinit var getSurveyUseCase: GetSurveyUseCase
    lateinit var factory: AppExceptionFactory
    /**
     * Created only in the non-error branch of onActivityCreated, so it stays null after the error
     * dialog.
     */
    private var adapter: BundleAdapter? = null

    val args: ServiceBundlesFragmentArgs by lazy {
        ServiceBundlesFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Read once on first access and cached, null included, so later changes in the subscription
     * manager are not seen here.
     */
    val serviceDetails: AlfaServiceDetails? by lazy {
        createViewModel()?.subscriptionManager?.details?.first
    }

    /**
     * Returns null when the fragment is detached, which is why every call site uses safe calls.
     */
    override fun createViewModel(): ServicesViewModel? =
        activity?.let {
            ViewModelProvider(
                it.viewModelStore,
                it.defaultViewModelProviderFactory,
                it.defaultViewModelCreationExtras
            )[ServicesViewModel::class.java]
        }

    /**
     * Does nothing when the fragment is detached or the activity layout has no view with the
     * toolbar id.
     */
    fun setupToolbar() {
        activity?.let { activity ->
            activity.findViewById<Toolbar?>(R.id.toolbar)?.let {
                it.setBackgroundColor(ContextCompat.getColor(activity, R.color.primary_background))
                it.setTitleTextColor(ContextCompat.getColor(activity, R.color.nice_pink))
                it.title = getString(R.string.quick_services_fancy_tab)
                setNavIcon(AppDependencies.dataHolder.session.get(), it)
            }
        }
    }

    override fun getAnalyticsScreenName(): String = "ServiceBundleList"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // setupContent runs only if this view contains the dialog_actions group.
        view?.findViewById<ViewGroup?>(R.id.dialog_actions)?.let {
            setupContent(it)
        }

        // When this check is true, the list is never built and no observers are registered. The
        // dialog cannot be cancelled, so OK, which finishes the whole activity, is the only way
        // out.
        if (isFragmentAppDebuggable(this@ServiceBundlesFragment)) {
            MaterialAlertDialogBuilder(requireActivity())
                .setMessage(R.string.quick_services_sync_error)
                .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().finish() }
                .setCancelable(false)
                .show()
                .getButton(AlertDialog.BUTTON_POSITIVE).apply {
                    // Styled after show(), because getButton returns the button only once the
                    // dialog is showing.
                    letterSpacing = -0.05f
                    typeface = Typeface.DEFAULT_BOLD
                }
        } else {
            binding?.let {
                // Falls back to false when the view model or manager is missing, so the selection
                // handler then receives true.
                val loaded = createViewModel()?.subscriptionManager?.loaded ?: false
                adapter = BundleAdapter(
                    BundleSelectionHandler(this, !loaded),
                    BundleClickHandler(this)
                )
                it.listView.adapter = adapter
                adapter?.let {
                    val bundles = args.bundles.toList()
                    // Clearing first makes the adapter hold exactly the argument bundles.
                    it.bundles.clear()
                    it.bundles.addAll(bundles)
                    // Only the first active bundle is selected. For bundles [A inactive, B active,
                    // C active], B is selected. With none active, selectedBundle keeps the
                    // adapter's own value.
                    bundles.firstOrNull { b -> b.isActive }?.let { b ->
                        it.selectedBundle = b
                    }
                    // Runs after both the list and the selection are set, so it sees the final
                    // state.
                    it.refreshSelection()
                }
            }

            // A subscribe event triggers activation of whichever bundle the view model holds as
            // selected.
            observeFragmentEvent(createViewModel()?.subscribeEvent) {
                createViewModel()?.activateSelectedBundle()
            }

            observeResource(createViewModel()?.modifyResult) {
                hideActionReferenceDialog(R.id.fragment_content)
            }

            // Tied to viewLifecycleOwner, so observation stops when the view is destroyed, not the
            // fragment.
            createViewModel()?.operationResult?.observe(viewLifecycleOwner, Observer(StateObserver(this)))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(container, FragmentServiceBundlesBinding::inflate)

    override fun onDestroy() {
        super.onDestroy()
        // Disposed in onDestroy, so the use case lives as long as the fragment instance rather
        // than its view.
        getSurveyUseCase.dispose()
    }

    fun usesDefaultInsets(): Boolean = true

    /** A result with no survey to ask: the progress closes and the screen goes back as after the survey dialog. */
    fun dismissWithoutSurvey() {
        // The progress dialog closes before the dispatcher runs.
        dismissProgressDialog()
        app.callbacks.ActionDispatcher(6, this).invoke()
    }

    fun showActivationDialog(bundle: AlfaServiceDetails.Bundle) {
        // A null or empty name uses the plain message, which has no placeholder to fill.
        val message: CharSequence = if (bundle.name.isNullOrEmpty()) {
            getString(R.string.quick_services_activation_dialog_message)
        } else {
            // The bundle name replaces the [here] placeholder and is shown in bold
            getString(R.string.quick_services_activation_dialog_message_typed).run {
                // The index is taken from the template before replacement, and the span covers the
                // name's length from there. For the template "Activate [here] now" and the name
                // "Gold", the index is 9, the text becomes "Activate Gold now", and bold covers 9
                // to 13. Only the first placeholder's span is set.
                val indexStart = indexOf("[here]")
                SpannableString(replace("[here]", bundle.name.toString())).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        indexStart,
                        indexStart + bundle.name!!.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        // Confirming goes through DialogActionListener with this bundle, while cancel only
        // dismisses the dialog.
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.quick_services_activation_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.quick_services_activation_button_text, DialogActionListener(this, 2, bundle))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Builds the message the same way as showActivationDialog, but confirming goes through
     * SubscribeClickListener instead.
     */
    fun showDeactivationDialog(bundle: AlfaServiceDetails.Bundle) {
        val message: CharSequence = if (bundle.name.isNullOrEmpty()) {
            getString(R.string.quick_services_deactivation_dialog_message)
        } else {
            getString(R.string.quick_services_deactivation_dialog_message_typed).run {
                val indexStart = indexOf("[here]")
                SpannableString(replace("[here]", bundle.name.toString())).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        indexStart,
                        indexStart + bundle.name!!.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.quick_services_activation_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.quick_services_deactivation_button_text, SubscribeClickListener(this, bundle))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
