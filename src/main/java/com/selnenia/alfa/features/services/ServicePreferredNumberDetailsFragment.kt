/*
 * Collects a phone number twice, validates it and hands it to the activity-scoped
 * ServicesViewModel as an add or an edit of a preferred number. onActivityCreated first attaches
 * observers that link view model streams to dispatcher objects. Outside debuggable builds it then
 * builds the ChatSession validator, stores it in presenter and pre-fills both fields when a number
 * argument exists. When the form passes, onSubmit calls saveNumber. saveNumber writes the number
 * into subscriptionManager and posts an event to refreshOutsideAfterRcn, a stream this fragment
 * also observes. The validator is started as soon as it is built and cleared in onDestroyView.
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

import com.selnenia.alfa.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.services.ui.ServicePreferredNumberDetailsHiltFragment
import app.services.ui.ServicesViewModel
import app.callbacks.CallbackDispatcher
import app.service.catalog.ServiceState
import app.service.catalog.ServiceType
import app.data.mapping.isFragmentAppDebuggable
import ui.setNavIcon as styleToolbar
import databinding.ServicePreferredNumberDetailsBinding
import app.base.AppDependencies
import events.ServiceEvent
import extensions.KeyboardUtils
import observe.observeFragmentEvent
import app.features.observe.observeResource
import app.features.observe.setClickableLinkText
import app.viewvalidation.FormValidator as ChatSession
import app.alfa.lambdas.ClickHandler as ClickDispatcher
import app.alfa.lambdas.LambdaDispatcher
import app.alfa.lambdas.ShopActionHandler
import app.alfa.lambdas.UiActionHandler
import app.account.ui.ViewClickListener2
import app.validation.ConfirmMatchValidator
import app.validation.phone.PhoneFormatValidator
import app.validation.RequiredRule
import text.StringUtils

class ServicePreferredNumberDetailsFragment :
        ServicePreferredNumberDetailsHiltFragment<ServicePreferredNumberDetailsBinding, ServicesViewModel>(),
        ChatSession.ValidationListener {

    /**
     * Set only in the non-debuggable branch of onActivityCreated, so it stays null in debuggable
     * builds and the clear in onDestroyView then does nothing.
     */
    var presenter: ChatSession? = null

    /**
     * Built once on first use; requireArguments throws if the fragment has no arguments bundle.
     */
    private val args: ServicePreferredNumberDetailsFragmentArgs by lazy {
        ServicePreferredNumberDetailsFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Evaluated once on first read and then cached, so later changes to
     * subscriptionManager.details are not reflected here.
     */
    val service by lazy {
        viewModel?.subscriptionManager?.details?.first!!
    }


    /**
     * Null means the screen adds a new number; a value means that number is being edited, and both
     * saveNumber and the field pre-fill branch on it.
     */
    private val preferredNumber: String? by lazy {
        args.preferredNumber
    }

    /**
     * A null error is written as an empty string, which replaces any earlier text on the number
     * field.
     */
    fun showNumberError(error: String?, tag: String?) {
        binding?.let {
            StringUtils.setLayoutText(it.numberLayout, error ?: "")
        }
    }

    // The view model is shared with the hosting activity.
    override val viewModel: ServicesViewModel?
        get() {
            // Returns null while detached, which turns every viewModel?. call in this class into a
            // no-op. Each read builds a new provider, but get returns the instance already held in
            // the activity's ViewModelStore.
            val activity = activity ?: return null
            return ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
            ).get(ServicesViewModel::class)
        }

    /**
     * Example: adding "111" gives sessionInfo ("111", null) with ADD_NUMBER. Replacing "222" with
     * "111" gives ("111", "222") with EDIT_NUMBER. Both cases keep the service already stored in
     * details.
     */
    fun saveNumber() {
        val currentBinding = binding ?: return
        val number = StringUtils.getLayoutText(currentBinding.numberLayout)

        KeyboardUtils.hideKeyboard(this)

        if (preferredNumber == null) {
            val model = viewModel ?: return
            val details = model.subscriptionManager.details ?: return
            val service = details.first
            val state = model.subscriptionManager
            // Both manager fields are written before the event is posted, so the new pair is
            // already in place when the event goes out.
            state.sessionInfo = Pair(number, null)
            state.details = Pair(service, ServiceType.ADD_NUMBER)
            model.refreshOutsideAfterRcn.value = ServiceEvent.from(service)
        } else {
            val model = viewModel ?: return
            val oldNumber = preferredNumber ?: ""
            val details = model.subscriptionManager.details ?: return
            val service = details.first
            val state = model.subscriptionManager
            state.sessionInfo = Pair(number, oldNumber)
            state.details = Pair(service, ServiceType.EDIT_NUMBER)
            model.refreshOutsideAfterRcn.value = ServiceEvent.from(service)
        }
    }

    /**
     * Does nothing when detached or when the activity has no view with R.id.toolbar; the colors
     * are resolved against the activity context.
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

    override fun shouldShowToolbar() = true

    fun getTrackingName() = "ServiceAddPreferredNumber"

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflateBinding(container, ServicePreferredNumberDetailsBinding::inflate)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.let { applyActionBarMargin(it) }
        // Each observer pairs a view model stream with a dispatcher that is given an int and this
        // fragment. All of them are attached before the debuggable check, so they exist in both
        // branches.
        observeResource(viewModel?.subscriptionStatusResult, LambdaDispatcher(25, this))
        observeFragmentEvent(viewModel?.subscribeEvent, ShopActionHandler(22, this))
        observeFragmentEvent(viewModel?.refreshOutsideAfterRcn, CallbackDispatcher(26, this))
        observeResource(viewModel?.modifyResult, UiActionHandler(18, this))
        binding?.apply {
            // Passes an empty click action for the link text on the radio button.
            radioButton.setClickableLinkText {}
            numberLayout.setEndIconOnClickListener(ClickDispatcher(19, this@ServicePreferredNumberDetailsFragment))
        }

        // Debuggable builds only get a blocking dialog that closes the screen.
        if (isFragmentAppDebuggable(this)) {
            val dialog = MaterialAlertDialogBuilder(requireActivity(), 0)
                    .setMessage(R.string.dialog_check_keys_and_sims)
                    .setPositiveButton(
                            android.R.string.ok
                    ) { _, _ -> requireActivity().finish() }
                    .setCancelable(false)
                    .show()
            // The message view is looked up after show(), because the dialog's views exist only
            // once it is shown.
            dialog.findViewById<TextView>(android.R.id.message)?.apply {
                letterSpacing = -0.05f
                typeface = Typeface.DEFAULT_BOLD
            }
        } else {
            binding?.apply {
                // The same required rule instance is shared by both inputs.
                val requiredRule = RequiredRule(getString(R.string.err_empty))
                val formatValidator = PhoneFormatValidator(getString(R.string.error_invalid_phone_format))
                val matchValidator = ConfirmMatchValidator(
                        numberLayout,
                        confirmLayout,
                        getString(R.string.error_phone_mismatch)
                )
                val builder = ChatSession.FormValidatorBuilder()
                // The number field must be non-empty and match the phone format. The confirm field
                // must be non-empty and equal to the number field.
                builder.addInput(numberLayout, requiredRule, formatValidator)
                builder.addInput(confirmLayout, requiredRule, matchValidator)
                builder.validationListener = this@ServicePreferredNumberDetailsFragment
                // The validator starts as soon as it is built, before any pre-filled text is set.
                presenter = builder.build().also { it.onStart() }

                // Both fields get the existing number, so an unchanged edit already satisfies the
                // match rule.
                preferredNumber?.let {
                    StringUtils.setLayoutText(numberLayout, it)
                    StringUtils.setLayoutText(confirmLayout, it)
                }
                submitButton.setOnClickListener(ViewClickListener2(17, this@ServicePreferredNumberDetailsFragment))
            }
        }


    }

    /** The form passed (FormValidator's submit step): the number goes on to the PIN request. */
    override fun onSubmit() = saveNumber()

    /**
     * The validator is cleared after the base view teardown; the presenter reference itself is
     * kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.clear()
    }
}
