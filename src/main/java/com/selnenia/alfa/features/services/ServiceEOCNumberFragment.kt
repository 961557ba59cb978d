/*
 * Collects a phone number and a matching confirmation for one service, using the ServicesViewModel
 * shared through the host activity. onActivityCreated subscribes to the view model's reload event
 * and operation result, then builds a FormValidator over the number and confirm fields. It keeps
 * that validator in presenter, wires the submit button and the number field's end icon to click
 * handlers holding this fragment, and finally requests the subscription status. The fragment is
 * the validator's listener, and onDestroyView clears the validator.
 */
package com.selnenia.alfa.features.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.account.ui.ViewClickListener2
import app.alfa.lambdas.ClickHandler as ClickDispatcher
import app.base.AppDependencies
import app.binding.ServiceEocNumberBinding
import app.features.observe.observeResource
import app.features.observe.observeEvent
import app.features.observe.popScreen
import app.features.observe.setClickableLinkText
import app.recharge.ui.DialogDismissListener
import app.services.ui.ServiceEocErrorHandler
import app.services.ui.ServiceEocNumberHiltFragment
import app.services.ui.ServiceNavOptionsFactory
import app.services.ui.ServicesViewModel
import ui.setNavIcon
import app.validation.ConfirmMatchValidator
import app.viewvalidation.FormValidator
import app.validation.RequiredRule
import app.validation.phone.PhoneFormatValidator
import app.widgets.setErrorText
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.features.observe.BindingInflaterReference as FunctionReferenceImpl

class ServiceEOCNumberFragment : ServiceEocNumberHiltFragment<ServiceEocNumberBinding, ServicesViewModel>(), FormValidator.ValidationListener {

    /**
     * Evaluated on first read, not at construction; a null anywhere in the chain reaches !! and
     * throws NullPointerException, so it must not be read before the subscription manager has
     * details.
     */
    val serviceDetails: AlfaServiceDetails by lazy { viewModel?.subscriptionManager?.details?.first!! }
    /**
     * Null until onActivityCreated builds the validator; kept so onDestroyView can clear it.
     */
    var presenter: FormValidator? = null

    /**
     * Looked up in the activity's ViewModelStore on each access, so every fragment asking that
     * store gets the same ServicesViewModel; null while detached.
     */
    override val viewModel: ServicesViewModel?
        get() = activity?.let {
            ViewModelProvider(
                it.viewModelStore,
                it.defaultViewModelProviderFactory,
                it.defaultViewModelCreationExtras
            )[ServicesViewModel::class]
        }

    /**
     * The dismiss listener wraps onDismiss and is triggered on any dismissal, by OK or by
     * cancelling the dialog.
     */
    fun showMessageDialog(message: String, onDismiss: () -> Unit) {
        MaterialAlertDialogBuilder(requireActivity(), 0)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener(DialogDismissListener(onDismiss))
            .show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.let { applyActionBarMargin(it) }
        // Both subscriptions are registered before fetchSubscriptionStatus is called at the end of
        // this method.
        observeEvent(viewModel?.reloadEvent, ServiceNavOptionsFactory.reloadObserver)
        observeResource(viewModel?.operationResult, ServiceEocErrorHandler(this))
        binding?.apply {
            radioButton.setClickableLinkText {
            }
            // One dispatcher, tagged 18 and holding this fragment, serves the number field's end
            // icon.
            val clickDispatcher = ClickDispatcher(18, this@ServiceEOCNumberFragment)
            numberLayout.setEndIconOnClickListener(clickDispatcher)
            val required = getString(2132017577)
            val requiredValidator = RequiredRule(required)
            val phoneValidator = PhoneFormatValidator(getString(2132017508))
            val confirmMatch = getString(2132017705)
            // Checks the confirm field against the number field, so the two layouts must be passed
            // in this order.
            val matchValidator =
                ConfirmMatchValidator(
                    numberLayout,
                    confirmLayout,
                    confirmMatch
                )
            // Each addInput lists one field's rules in order; requiredValidator is shared by both
            // fields.
            val validator = FormValidator.FormValidatorBuilder().apply {
                addInput(numberLayout, requiredValidator, phoneValidator)
                addInput(confirmLayout, requiredValidator, matchValidator)
                validationListener = this@ServiceEOCNumberFragment
            }.build()
            presenter = validator
            // Called only after build, on the instance stored in presenter, so onDestroyView
            // clears the same object that was started.
            validator.onStart()
            submitButton.setOnClickListener(ViewClickListener2(16, this@ServiceEOCNumberFragment))
        }
        // Runs even when binding is null, because it sits outside the apply block.
        viewModel?.fetchSubscriptionStatus()
    }

    /**
     * Inflates through EocNumberBindingInflater, passing true to inflateBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBinding(
        container,
        EocNumberBindingInflater,
        true
    )

    fun navigateBack() {
        // Pops only while binding is non-null; otherwise nothing happens.
        binding?.let { popScreen() }
    }

    fun setNumberError(numberError: String?, confirmError: String?) {
        // A null numberError becomes an empty string, which is then set on the number field.
        binding?.apply { numberLayout.setErrorText(numberError ?: "") }
    }

    fun setupToolbar() {
        activity?.apply {
            findViewById<Toolbar>(R.id.toolbar)?.run {
                setBackgroundColor(ContextCompat.getColor(this@apply, 2131100718))
                setTitleTextColor(ContextCompat.getColor(this@apply, 2131099698))
                // Reading serviceDetails here triggers its lazy load if nothing has read it yet.
                title = serviceDetails.name
                setNavIcon(AppDependencies.dataHolder.session.get(), this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown; presenter keeps its reference, and the next
        // onActivityCreated replaces it.
        presenter?.clear()
    }

    /**
     * Singleton Function3 that forwards its three arguments unchanged to
     * ServiceEocNumberBinding.inflate.
     */
    private object EocNumberBindingInflater : FunctionReferenceImpl(
        3,
        ServiceEocNumberBinding::class.java,
        "inflate",
        "inflateBinding(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/selnenia/alfa/databinding/FragmentServiceEocNumberBinding;",
        0
    ),
        Function3<LayoutInflater, ViewGroup?, Boolean, ServiceEocNumberBinding> {

        override fun invoke(
            p0: LayoutInflater,
            p1: ViewGroup?,
            p2: Boolean
        ): ServiceEocNumberBinding = ServiceEocNumberBinding.inflate(p0, p1, p2)
    }
}
