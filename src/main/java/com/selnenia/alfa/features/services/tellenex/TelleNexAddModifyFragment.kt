/*
 * Shows a form for adding or modifying a quota-sharing entry. It reads the navigation args, and it
 * takes the fleet numbers and the services list from the activity-scoped ServicesViewModel. The
 * maximum quota comes from the matching service's first active bundle, and a QuotaUsage holding it
 * is posted into this fragment's own view model. The numberDetail observer, registered earlier in
 * onViewCreated than the value is set, reacts to that post: it builds the info text, wires the
 * validators and the throttled save button, and prefills the fields when a number was passed.
 * Rename and status results show their message and then leave the screen.
 */
package com.selnenia.alfa.features.services.tellenex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.AppDependencies
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentTelleNexAddModifyBinding
import com.jakewharton.rxbinding4.view.clicks
import app.viewvalidation.FormValidator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import app.features.observe.StackTracePrinter
import app.features.observe.observeScreenEvent
import app.features.observe.observeScreenResource
import app.validation.phone.PhoneFormatValidator
import app.tellenex.QuotaUsage
import app.services.ui.ServicesViewModel
import app.base.BaseBindingFragment
import app.dradatia.QuotaValidatorRule
import app.dradatia.TelleNexAddModifyFragmentArgs
import app.dradatia.TelleNexViewModel
import app.state.Resource
import extensions.setText
import app.util2.formatBigDecimal
import app.validation.RequiredRule
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class TelleNexAddModifyFragment : BaseBindingFragment<FragmentTelleNexAddModifyBinding>() {

    /** Its view model (TelleNexViewModel) comes from the app's factory, through the host activity's component (the fragment has none of its own). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = app.viewmodel.ViewModelFactoryHelper.forActivity(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * Scoped to this fragment's store and created lazily on first access, so each fragment
     * instance gets its own TelleNexViewModel built by the overriding factory.
     */
    val viewModel: TelleNexViewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[TelleNexViewModel::class.java]
    }

    /**
     * Scoped to the host activity's store, so this is the ServicesViewModel instance held for the
     * whole activity; requireActivity throws if this is first read while the fragment is detached.
     */
    val activityViewModel: ServicesViewModel by lazy {
        val activity = requireActivity()
        val factory = activity.defaultViewModelProviderFactory
        ViewModelProvider(
            activity.viewModelStore,
            factory,
            activity.defaultViewModelCreationExtras
        )[ServicesViewModel::class.java]
    }

    val args: TelleNexAddModifyFragmentArgs by navArgs()

    override fun onActivityReady() {
        activity?.let { host ->
            host.findViewById<Toolbar>(R.id.toolbar)?.run {
                setBackgroundColor(ContextCompat.getColor(host, R.color.white))
                setTitleTextColor(ContextCompat.getColor(host, R.color.overall_color))

                // A missing number arg means add mode, so the add title is used; any number means
                // modify mode.
                title = if (args.number == null) {
                    getString(R.string.add_user_title)
                } else {
                    getString(R.string.modify_user_title)
                }

                AppDependencies.dataHolder.session.get().setNavigationColorFromTheme(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateContent(container, FragmentTelleNexAddModifyBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = actionBarHeight

        binding?.apply {
            // The close button is shown only in add mode.
            closeButton.isVisible = args.number == null
            closeButton.setOnClickListener { root.findNavController().navigateUp() }
        }

        observeScreenEvent(viewModel.numberDetail) { usage ->
            binding?.apply {
                // Every appended line ends with a newline. For example, min 0.1 with max 5 gives
                // three lines, and with a null max only two.
                val info = buildString {
                    append("1GB = 1024MB")
                    append('\n')
                    val min = usage.min
                    append("Minimum quota allowed: ${min.formatBigDecimal()}")
                    append('\n')
                    usage.max?.let {
                        append("Maximum quota allowed: ${it.formatBigDecimal()}")
                        append('\n')
                    }
                }

                // Removes the trailing newline that the last append always leaves, so the text
                // does not end with an empty line.
                infoText.text = info.dropLast(1)

                val requiredRule = RequiredRule(getString(R.string.msg_required))
                val planFormatValidator = PhoneFormatValidator(getString(R.string.err_phone))
                // The max may be null, and it is passed to the rule as is.
                val quotaValidator = QuotaValidatorRule(usage.min, usage.max)

                // The first field must be filled and pass the phone format check, and the second
                // is checked against the quota bounds; the save button's enabled state follows
                // each validation result.
                val form = FormValidator.FormValidatorBuilder()
                    .addInput(
                        minQuotaLayout,
                        requiredRule,
                        planFormatValidator
                    )
                    .addInput(
                        maxQuotaLayout,
                        quotaValidator
                    )
                    .addListener { isValid -> binding?.saveButton?.isEnabled = isValid }
                    .listener(app.injection2.ActionDispatcher(0, this@TelleNexAddModifyFragment))
                    .build()

                // throttleFirst keeps only the first click in each 500 ms window, so a double tap
                // at 0 ms and 300 ms validates once.
                val clickSubscriber = saveButton.clicks()
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ form.validate() }, StackTracePrinter)

                // Release the click subscription once the view's lifecycle ends
                viewLifecycleOwner.lifecycleScope.launch {
                    // awaitCancellation suspends until the view lifecycle scope is cancelled, so
                    // the finally block runs exactly when the view is torn down.
                    try {
                        awaitCancellation()
                    } finally {
                        clickSubscriber.dispose()
                    }
                }
                // Validates once right away, so the save button starts in the right enabled state
                // before any input.
                form.validate()

                // In modify mode the number is shown but locked, and a missing sharedQuota is
                // shown as a formatted zero.
                args.number?.let {
                    val allocatedQuota = args.sharedQuota ?: BigDecimal.ZERO
                    minQuotaLayout.setText(it)
                    minQuotaLayout.isEnabled = false
                    maxQuotaLayout.setText(allocatedQuota.formatBigDecimal())
                }
            }
        }

        // On a rename result, shows the message and then navigates up.
        observeScreenResource(viewModel.renameResult) {
            showMessage(it) { findNavController().navigateUp() }
        }

        // On a status result, shows the message and then navigates up, the same as for renames.
        observeScreenResource(viewModel.statusResult) {
            showMessage(it) { findNavController().navigateUp() }
        }

        viewModel.fleetNumber = activityViewModel.userIdOverride
        viewModel.currentFleetNumber = activityViewModel.getFleetNumberOrDefault()
        // Without a matching service the quota details are left unset
        val service = (activityViewModel.servicesLiveData.value?.data ?: emptyList())
            .firstOrNull { it.alias == (args.serviceAlias ?: "") } ?: return
        // Only the first bundle that is both a telleNex and active supplies the max quota; if none
        // matches, telleNex is null.
        val telleNex = service.bundles?.firstOrNull {
            it.isuShare == true && it.isActive
        }?.telleNexMaxQuota

        // A missing or non-numeric max quota string becomes zero; for example, "abc" gives 0.
        viewModel.total = telleNex?.toBigDecimalOrNull() ?: BigDecimal.ZERO

        // Going through the string "0.1" gives an exact BigDecimal of 0.1, not the binary
        // expansion of the double. Setting this value fires the numberDetail observer above.
        viewModel.numberDetail.value = Resource.success(
            QuotaUsage(
                min = 0.1.toString().toBigDecimal(),
                max = viewModel.total
            )
        )
    }

}
