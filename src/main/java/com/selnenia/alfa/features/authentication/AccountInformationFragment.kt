/*
 * Collects the first registration step: a mobile number, a password and its confirmation. These
 * are checked by a form validator and then by a password pattern, then copied into the
 * activity-scoped RegistrationViewModel, and navigation moves on to the residence step. The view
 * model is looked up in the host activity's store, so values saved by an earlier submit are
 * restored into the fields when the view is rebuilt. onActivityCreated wires the validator, the
 * submit listener and an event observer on loginStatusLive. It then runs a use case whose result
 * lands in that same live data, and onDestroyView clears the validator built there.
 */
package com.selnenia.alfa.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.authflow.AccountInformationFragmentBase
import app.authflow.RegistrationViewModel
import app.base.AppDependencies
import app.callbacks.CallbackDispatcher
import app.features.observe.observeFragmentEvent
import app.fleet.ClickActionListener
import app.injection2.LiveDataUseCaseNoRetry
import app.launch.usecases.SectionImagesUseCase
import app.state.AppConstants
import app.validation.phone.PhoneFormatValidator
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentAccountInformationBinding
import app.viewvalidation.FormValidator as ChatSession
import altavia.getSubtitleResId
import phone.toLocalPhone
import io.reactivex.Observable
import textfields.getText
import extensions.setText
import app.validation.RequiredRule
import java.util.regex.Pattern

class AccountInformationFragment : AccountInformationFragmentBase<FragmentAccountInformationBinding, RegistrationViewModel>(),
    ChatSession.ValidationListener {

    /**
     * Built in onActivityCreated and cleared in onDestroyView; null until the first build.
     */
    var formValidator: ChatSession? = null

    /**
     * Uses the host activity's store, not this fragment's, so calls made while attached to the
     * same activity return the same instance and later steps can read what is saved here; returns
     * null once the fragment has no activity.
     */
    override fun createViewModel(): RegistrationViewModel? {
        val activity = activity ?: return null
        return ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[RegistrationViewModel::class.java]

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModel = createViewModel()

        // Events from loginStatusLive go to a dispatcher bound to this fragment; the use case
        // started at the end of this method posts into that same live data.
        observeFragmentEvent(this, viewModel?.loginStatusLive, CallbackDispatcher(5, this@AccountInformationFragment))

        binding?.also { binding ->
            val required = RequiredRule(getString(R.string.password_required))
            val phoneFormatValidator = PhoneFormatValidator(getString(R.string.please_enter_a_valid_number))
            // The mobile number must be present and pass the phone format check, while both
            // password fields only need to be present; this fragment receives the validation
            // results, and onStart runs right after build.
            formValidator = ChatSession.FormValidatorBuilder().apply {
                addInput(binding.mobileNumber, required, phoneFormatValidator)
                addInput(binding.password, required)
                addInput(binding.confirmPassword, required)
                validationListener = this@AccountInformationFragment
            }
                .build()
                .also { it.onStart() }
            // Submit clicks go through a listener bound to this fragment.
            binding.submitButton.setOnClickListener(ClickActionListener(1, this))

            // Restores values kept in the view model from an earlier onSubmit; empty strings are
            // skipped, so a field is only filled when something was saved.
            createViewModel()?.apply {
                mobileNumber.takeIf { it.isNotEmpty() }?.let {
                    binding.mobileNumber.setText(it)
                }

                password.takeIf { it.isNotEmpty() }?.let {
                    binding.password.setText(it)
                }

                confirmPassword.takeIf { it.isNotEmpty() }?.let {
                    binding.confirmPassword.setText(it)
                }
            }
        }

        val am = createViewModel()
        if (am != null) {
            // Skipped when no activity is attached; otherwise it runs with the view model's
            // sessionCleaner and a SectionParams key and writes into loginStatusLive, which the
            // observer registered above delivers to this fragment.
            LiveDataUseCaseNoRetry(
                am.sessionCleaner,
                SectionImagesUseCase.SectionParams("AIB"),
                am.loginStatusLive,
                am.appExceptionFactory,
                null
            ).execute()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates FragmentAccountInformationBinding through the base class helper with the given
        // container.
        return inflateBinding(
            container = container,
            viewBindingProvider = FragmentAccountInformationBinding::inflate
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the validator tied to this view's inputs; a new one is built the next time
        // onActivityCreated runs.
        formValidator?.clear()
    }

    override fun onViewReady() {
        // The bar is hidden while it is reconfigured and shown again at the end. The title is
        // blank and the up indicator follows the session locale.
        actionBar?.hide()
        actionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
            // The indicator resource id is derived from the current session's locale.
            setHomeAsUpIndicator(AppDependencies.dataHolder.session.get().locale.getSubtitleResId())
            setHomeButtonEnabled(true)
            show()
        }
    }

    /**
     * Checks run in order: the password against AppConstants.passwordPattern, then equality with
     * the confirmation, and only when both pass are values saved and navigation done. For example,
     * a password that fits the pattern with a different confirmation shows must_match_password and
     * stays on this screen.
     */
    override fun onSubmit() {
        binding?.also { binding ->
            // Regular expression for the password validation
                val wrongPasswordMsg = getString(R.string.invalid_password)
                val passwordPattern = Pattern.compile(AppConstants.passwordPattern)
                // The whole text must fit the pattern, since matches is used rather than find;
                // Observable.just followed by blockingFirst hands back the same boolean.
                if (!Observable.just(passwordPattern.matcher(binding.password.getText()).matches())
                        .blockingFirst()){
                    showMessage(wrongPasswordMsg.orEmpty())
                }else if (binding.confirmPassword.getText() != binding.password.getText()) {
                    val wrongMsg = getString(R.string.must_match_password)
                    showMessage(wrongMsg)
                } else {
                    binding.also {
                        createViewModel()?.apply {
                            // The number is stored in local form via toLocalPhone, while both
                            // passwords are stored exactly as typed.
                            mobileNumber = binding.mobileNumber.getText().toLocalPhone()
                            password = binding.password.getText()
                            confirmPassword = binding.confirmPassword.getText()
                        }

                        // Move if no validations
                        findNavController().navigate(R.id.action_accountInformationFragment_to_residenceInformationFragment)
                    }
                }

        }
    }

    fun hasBackNavigation() = true

    /**
     * Screen name reported to analytics for this first registration step.
     */
    override fun getAnalyticsScreenName() = "Registration_FirstStepScreen"

}
