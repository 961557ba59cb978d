/*
 * Fragment that confirms a pending service action with a PIN, using a view model shared with the
 * host activity. onCreate reads the navigation arguments into messageToShow. onActivityCreated
 * closes the activity if no service details exist; otherwise it fills the service name, wires the
 * click and observer handlers, and then either shows a blocking error dialog or fills the message
 * and starts a 60-second resend countdown. The countdown is cancelled when the view is destroyed,
 * and the fetch use case is disposed when the fragment is destroyed. A companion helper shows an
 * error dialog that runs a callback once it is dismissed.
 */
package com.selnenia.alfa.features.services

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selnenia.alfa.R
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import app.binding.FragmentServicePinConfirmationBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.alfa.lambdas.FragmentCallback
import app.alfa.lambdas.ClickActionListener as FragmentClickAction
import app.alfa.lambdas.FragmentActionLambda as FragmentResultCallback
import app.features.observe.observeEventWithBody
import app.features.observe.observeResource
import app.features.observe.observeUiState
import app.data.mapping.isFragmentAppDebuggable
import app.base.AppDependencies
import app.exception.AppExceptionFactory
import app.listeners.FragmentClickListener
import app.account.ui.AccountDialogClickListener
import app.service.catalog.ServiceType
import app.services.ui.DismissCallbackAdapter
import app.services.ui.PinConfirmationNavHandler
import app.services.ui.PinConfirmationStateHandler
import app.services.ui.ServicePinConfirmationHiltFragment
import app.services.ui.ServicesViewModel
import usecase.FetchUseCase
import ui.setNavIcon
import java.util.Locale
import java.util.concurrent.TimeUnit

class ServicePinConfirmationFragment :
    ServicePinConfirmationHiltFragment<FragmentServicePinConfirmationBinding, ServicesViewModel>() {

    override fun getMenuRes(): Int = 2131689477

    // The view model is shared with the host activity
    override fun createViewModel(): ServicesViewModel? {
        // Returns null while the fragment is detached, so no view model is created then.
        val activity = activity ?: return null
        return ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[ServicesViewModel::class.java]
    }

    /**
     * Does nothing when the fragment is detached or the activity layout has no toolbar view.
     */
    fun setupToolbar() {
        if (activity == null) return
        with(requireActivity() as Activity) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite))
                toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorAccentDark))
                toolbar.setTitle(R.string.app_bar_title_services)
                setNavIcon(AppDependencies.dataHolder.session.get(), toolbar)
            }
        }
    }

    override fun getAnalyticsScreenName(): String {
        return "ServicePinActivation"
    }

    /**
     * Declared lateinit, so it must be assigned before onDestroy calls dispose on it, or that call
     * throws.
     */
    lateinit var getSurveyUseCase: FetchUseCase

    lateinit var appExceptionFactory: AppExceptionFactory

    /**
     * Assigned in onCreate from the navigation arguments and stays null when the fragment has no
     * arguments bundle.
     */
    var messageToShow: String? = null

    /** The message that the screen was opened with; with one, the submit shows it instead of sending the PIN. */
    val sourceTag: String? get() = messageToShow

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view?.let { applyActionBarMargin(it) }

        // This first read triggers the lazy lookup, and lazy caches whatever it returns, null
        // included, so details that appear later are never seen.
        if (details.value == null) {
            activity?.finish()
            return
        }

        binding?.let { binding ->

            binding.serviceNameView.text = viewModel?.pendingServiceCode ?: details.value!!.name

            binding.button.setOnClickListener { AccountDialogClickListener(this, 4).onClick(null, 0) }
        }

        observeUiState(viewModel?.modifyResult, PinConfirmationNavHandler(this, 1))
        observeResource(viewModel?.refreshEvent, app.alfa.lambdas.LambdaDispatcher(24, this))
        // Bound to viewLifecycleOwner, so this observer is removed when the view is destroyed.
        viewModel?.operationResult?.observe(
            viewLifecycleOwner,
            Observer(PinConfirmationStateHandler(this))
        )

        observeEventWithBody(viewModel?.completionEvent, FragmentResultCallback(27, this))

        // Blocks the screen and closes the activity once the dialog is confirmed
        if (isFragmentAppDebuggable(this)) {
            MaterialAlertDialogBuilder(requireActivity(), 0)
                .setMessage(R.string.loading_error)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    requireActivity().finish()
                }
                .setCancelable(false)
                .show()
                .findViewById<TextView>(android.R.id.message)
                ?.apply {
                    // The styling runs only if the shown dialog contains the standard message
                    // view, because findViewById returns null otherwise.
                    letterSpacing = -0.05f
                    typeface = Typeface.DEFAULT_BOLD
                }
            // Returning here leaves the loading layout visible and the countdown unstarted.
            return
        }

        // A SUBSCRIBE action uses the code hint. Any other action, or null when there is no view
        // model, uses the PIN hint.
        binding?.let { binding ->
            binding.messageView.text = getString(
                R.string.service_pin_resubmit,
                getString(if (viewModel?.getPendingAction() == ServiceType.SUBSCRIBE) R.string.edittext_service_code_hint else R.string.edittext_service_pin_hint))
        }

        hideLoadingLayout()
        countdownTimer.start()
    }

    /**
     * Counts down 60 seconds in one-second ticks. During the countdown the resend view shows the
     * time left and cannot be clicked; when it finishes, the view shows the resend text and gets a
     * click action.
     */
    inner class PinCountdownTimer : CountDownTimer(60000, 1000) {

        /**
         * Two-digit minutes and seconds, so 60000 ms shows as 01:00.
         */
        private val timeFormat = "%02d:%02d"

        override fun onFinish() {
            binding?.let { binding ->
                binding.resendView.let { view ->
                    view.setText(R.string.resend_pin)
                    view.setOnClickListener(FragmentClickAction(17, this@ServicePinConfirmationFragment))
                }
            }
        }

        /**
         * Example: 59000 ms gives toMinutes 0 and toSeconds 59 % 60 = 59, which formats as
         * "00:59".
         */
        override fun onTick(millisUntilFinished: Long) {
            binding?.let { binding ->
                val text = String.format(
                    Locale.ENGLISH, timeFormat,
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
                binding.resendView.let { view ->
                    view.text = text
                    // The listener is cleared on every tick so the view stays inert until onFinish
                    // attaches one again.
                    view.setOnClickListener(null)
                }

            }
        }
    }

    /**
     * One timer per fragment instance, created when the fragment is constructed and started in
     * onActivityCreated.
     */
    val countdownTimer = PinCountdownTimer()

    /** The code handed back by the PIN request, set before the countdown restarts. */
    var pinCode: String? = null

    /**
     * Always true.
     */
    fun shouldShowBack(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(container, FragmentServicePinConfirmationBinding::inflate, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Parsed through the generated navigation arguments class only when a bundle is present.
        messageToShow = arguments?.let { ServicePinConfirmationFragmentArgs.fromBundle(it).messageToShow }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops ticks from arriving after the binding and the view are gone.
        countdownTimer.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to the fragment's lifetime rather than the view's, so the use case survives view
        // recreation.
        getSurveyUseCase.dispose()
    }

    /**
     * Takes the first element of the subscription manager's details. The result is null when the
     * view model, the manager or the details are missing, and it is computed at most once.
     */
    private val details = lazy<AlfaServiceDetails?> { viewModel?.subscriptionManager?.details?.first }

    /** The service the PIN confirms, under the name the confirm click reads. */
    val request: AlfaServiceDetails? get() = details.value

    companion object {

        /**
         * The OK button only dismisses the dialog. The action runs on any dismissal, including OK,
         * and its return value is ignored.
         */
        fun showErrorDialog(
            fragment: ServicePinConfirmationFragment,
            error: String,
            action: () -> Any?
        ) {
            fragment.let {
                with(MaterialAlertDialogBuilder(it.requireActivity(), 0)) {
                    setMessage(error)
                    setPositiveButton(android.R.string.ok, null)
                    setOnDismissListener(DismissCallbackAdapter { action() })
                }.show()
            }

        }
    }
}
