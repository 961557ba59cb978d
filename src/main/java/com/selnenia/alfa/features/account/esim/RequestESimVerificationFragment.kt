/*
 * Shows a screen where the user types an SMS one-time code to confirm an eSIM request, and reports
 * the outcome. It shares an activity-scoped view model: the verification token from the navigation
 * arguments is stored there, the confirm button sends the code through it, and its result streams
 * drive the countdown and the dialogs. A single 60-second CountDownTimer puts the seconds left
 * into the instructions text and swaps in a resend label when it ends. The timer starts when the
 * view is created and again each time a code is sent, and it is cancelled when the view is
 * destroyed. Any error dialog ends the activity when it is dismissed.
 */
package com.selnenia.alfa.features.account.esim

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.selnenia.alfa.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding4.view.clicks
import app.features.observe.getView
import databinding.FragmentRequestESimVerificationBinding
import app.esim.RequestESimVerificationArgs as ESimFragmentArgs
import app.esim.EsimRequestViewModel as ESimViewModel
import esim.FragmentWithBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import utils.defaultErrorHandler
import app.features.observe.hideKeyboard
import utils.observe

class RequestESimVerificationFragment :
    FragmentWithBinding<FragmentRequestESimVerificationBinding, ESimViewModel>() {

    /**
     * Resolved against the activity's ViewModelStore on every access, so each call returns the
     * instance shared by the activity's fragments; requireActivity throws if the fragment is
     * detached.
     */
    override val viewModel: ESimViewModel
        get() {
            val activity = requireActivity()
            return ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory,
                activity.defaultViewModelCreationExtras
            )[ESimViewModel::class.java]
        }

    private val argsDelegate = navArgs<ESimFragmentArgs>()
    /**
     * One timer per fragment instance, counting 60 000 ms with a tick every 1000 ms; start()
     * restarts this same object, and binding?.let skips ticks that arrive when no view is bound.
     */
    private val countDownTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(60), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding?.let {
                val buildText = buildSpannedString {
                    append(getText(R.string.sms_verification))
                    // Whole seconds left, truncated: 59 400 ms remaining becomes 59.
                    val timeString = getString(
                        R.string.sms_code_resend,
                        millisUntilFinished.toDuration(DurationUnit.MILLISECONDS)
                            .toLong(DurationUnit.SECONDS)
                            .toString(),
                    )
                    // Replace every "%s" placeholder with the remaining seconds.
                    var placeHolderIndex = indexOf("%s")
                    // The placeholders are in the sms_verification text appended above, and
                    // getText keeps that text's styling spans around each replacement.
                    while (placeHolderIndex != -1) {
                        replace(placeHolderIndex, placeHolderIndex + 2, timeString)
                        placeHolderIndex = indexOf("%s", placeHolderIndex + 2)
                    }
                }
                it.tvInstructions.text = buildText
                // Keeps the instructions line untappable for as long as the countdown runs.
                it.tvInstructions.setOnClickListener(null)
            }
        }

        // Replaces the countdown with the resend label in bold blue_text and sets a click
        // listener, which the next run's onTick removes again.
        override fun onFinish() {
            binding?.let {
                it.tvInstructions.text = buildSpannedString {
                    bold {
                        color(ContextCompat.getColor(it.root.context, R.color.blue_text)) {
                            append(getString(R.string.resend_sms))
                        }
                    }
                }
                it.tvInstructions.setOnClickListener {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return getView(container, ESimBindingInflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks after the view is gone; a later start() from onViewCreated reuses the same
        // timer.
        countDownTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be copied before any confirm tap, because requestESim reads it from the shared view
        // model.
        viewModel.verificationToken = argsDelegate.value.verificationToken

        // Each emission restarts the 60-second countdown from the beginning.
        observe(viewModel.sendCodeResult) {
            countDownTimer.start()
        }

        // The confirmed request's answer from the server shows; closing it ends the flow, as the form's observer does.
        observe(viewModel.profileUpdateResult) { result -> result.data?.let { answer -> showMessage(answer) { requireActivity().finish() } } }

        // Shows nothing if the fragment has no activity; otherwise dismissing the dialog in any
        // way finishes the activity.
        observe(viewModel.errorDialog) {
            val title = getString(R.string.verify_esim_error_title)
            activity?.let { activity ->
                MaterialAlertDialogBuilder(activity)
                    .setTitle(title)
                    .setPositiveButton(R.string.ok, null)
                    .setOnDismissListener {
                        requireActivity().finish()
                    }
                    .show()
            }
        }

        // throttleFirst lets the first tap through and drops further taps for 500 ms, so a double
        // tap sends one request; addDisposable holds the subscription.
        binding?.btnConfirm?.let {
            addDisposable(
                it.clicks()
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ConfirmClickConsumer(it, this), defaultErrorHandler)
            )
        }

        // Starts the countdown as soon as the view exists, on the assumption that a code has just
        // been sent.
        countDownTimer.start()
    }

    /**
     * Inflates without attaching and adds the view only when attachToRoot is true, so the binding
     * is always bound to the inflated root itself.
     */
    private object ESimBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentRequestESimVerificationBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            attachToRoot: Boolean
        ): FragmentRequestESimVerificationBinding {
            val view = layoutInflater.inflate(
                R.layout.fragment_request_e_sim_verification,
                viewGroup,
                false
            )
            if (attachToRoot) viewGroup?.addView(view)

            return FragmentRequestESimVerificationBinding.bind(view)
        }
    }

    private class ConfirmClickConsumer<T : Any>(
        private val button: MaterialButton,
        private val fragment: RequestESimVerificationFragment,
    ) : Consumer<T> {
        /**
         * The code is read at tap time, and the keyboard is hidden before either branch runs.
         */
        override fun accept(o: T) {
            fragment.binding?.let {
                val otp = it.etOTP.text.toString()
                fragment.hideKeyboard()
                // Empty or whitespace-only input shows an error dialog and sends no request; any
                // other input is passed on as typed, without trimming.
                if (otp.isBlank()) {
                    fragment.showErrorDialog(fragment.getString(R.string.invalid_otp_hint))
                } else {
                    fragment.viewModel.requestESim(otp).execute()
                }

            }
        }
    }
}
