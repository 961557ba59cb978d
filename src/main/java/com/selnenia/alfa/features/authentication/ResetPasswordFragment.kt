/*
 * Collects a phone number for a password reset, requests a one-time code for it, and opens the
 * activation screen once the request succeeds. onViewCreated builds a FormValidator for the input
 * field with this fragment as its listener, and hands the keyboard action and the submit button to
 * helpers that receive this fragment. onSubmit runs a use case that writes its progress into
 * sendOtpResult on the activity-scoped VerificationViewModel. The observer set up in onViewCreated
 * turns each LOADING, SUCCESS or ERROR state into a loader, a navigation or an error dialog.
 */
package com.selnenia.alfa.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.auth.GetForgotPasswordMessageUseCase
import app.authflow.ResetPasswordEditorListener
import app.callbacks.ClickDispatcher
import app.authflow.ResetPasswordFragmentBase
import app.authflow.VerificationViewModel
import com.selnenia.alfa.R
import app.injection2.LiveDataUseCaseNoRetry as LiveDataUseCase
import app.state.Resource
import app.state.ResourceStatus
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentResetPasswordBinding
import app.validation.phone.PhoneFormatValidator
import app.features.observe.observeResource
import ui.inputText
import app.viewvalidation.FormValidator
import app.validation.RequiredRule

@AndroidEntryPoint
class ResetPasswordFragment : ResetPasswordFragmentBase<FragmentResetPasswordBinding, VerificationViewModel>(),
    FormValidator.ValidationListener {

    /**
     * Built in onViewCreated and cleared in onDestroyView. It stays null if the view has no
     * binding.
     */
    var validationManager: FormValidator? = null

    /**
     * Scoped to the activity, so every call while attached returns the same VerificationViewModel
     * and onSubmit writes to the LiveData observed below. Returns null when the fragment is
     * detached.
     */
    override fun createViewModel(): VerificationViewModel? =
        activity?.let { ViewModelProvider(it)[VerificationViewModel::class] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflateBinding(
            container,
            FragmentResetPasswordBinding::inflate,
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            val builder = FormValidator.FormValidatorBuilder()
            // Rules run in order on the one field: a blank check that shows the
            // message_blank_email text, then the phone format check.
            builder.addInput(
                binding.inputLayout,
                *arrayOf(
                    RequiredRule(getString(R.string.message_blank_email)),
                    PhoneFormatValidator(getString(R.string.message_invalid_phone)),
                ),
            )
            // Set before build so the built validator reports its results to this fragment.
            builder.validationListener = this
            validationManager = builder.build()

            binding.inputLayout.editText?.setOnEditorActionListener(
                ResetPasswordEditorListener(this),
            )

            binding.submitButton.setOnClickListener(ClickDispatcher(5, this))
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. A view
        // model that is null skips the whole observer.
        createViewModel()?.sendOtpResult?.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResourceStatus.LOADING -> {
                    showLoading()
                }

                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    // The activation screen reads these keys back through
                    // RegisterActivationFragmentArgs.fromBundle. The number is read from the field
                    // when the result arrives.
                    findNavController().navigate(
                        R.id.action_activationFragment,
                        bundleOf(
                            "isFromRegistration" to false,
                            "mobileNumber" to binding?.inputLayout?.inputText(),
                            // No password: the code alone signs the number in (not one typed at an earlier sign-in).
                            "pass" to "",
                        ),
                        navOptions {
                            // Inclusive popUpTo takes the reset screen off the back stack, so Back
                            // from the activation screen does not return here.
                            popUpTo(R.id.resetPasswordFragment) { inclusive = true }
                        },
                    )
                }

                ResourceStatus.ERROR -> {
                    hideLoading()
                    // A null message is shown as an empty dialog text rather than skipped.
                    showErrorDialog(result.message.orEmpty())
                }
            }
        }

        // Validates once during setup, so the listener gets a result for the field's starting
        // contents.
        validationManager?.validate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The validator is cleared along with the view; the next onViewCreated builds a new one.
        validationManager?.clear()
    }

    /**
     * Sends the raw field text as the request parameter. The result reaches the sendOtpResult
     * observer, not this method. Nothing is sent when the binding or the view model is null.
     */
    override fun onSubmit() {
        binding?.let { binding ->
            try {
                val viewModel = createViewModel()
                if (viewModel != null) {
                    val params = GetForgotPasswordMessageUseCase.Params(binding.inputLayout.inputText())
                    LiveDataUseCase(
                        viewModel.accountStore,
                        params,
                        viewModel.sendOtpResult,
                        viewModel.appExceptionFactory,
                        null,
                    ).execute()
                }
            } catch (e: IllegalStateException) {
                // The request is silently skipped
            }
        }
    }
}
