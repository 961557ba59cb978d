/*
 * Lets the user set a new password using a one-time code, for the number given in the phoneNumber
 * argument. onViewCreated builds a validator over the code, new password and confirmation fields,
 * wires the keyboard action and submit button, and observes verifyOtpResult in the activity-scoped
 * VerificationViewModel. onSubmit checks the new password against AppConstants.passwordPattern.
 * When it fits, onSubmit runs a change password use case whose result is posted into
 * verifyOtpResult and handled by that observer. The validator is started at the end of
 * onViewCreated and cleared in onDestroyView.
 */
package com.selnenia.alfa.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alfa.lambdas.FragmentActionLambda
import androidx.lifecycle.ViewModelProvider
import app.auth.ChangePasswordUseCase
import app.authflow.ChangePasswordArgs
import app.authflow.ChangePasswordEditorListener
import app.authflow.ChangePasswordFragmentBase
import app.authflow.VerificationViewModel
import app.features.observe.observeResource
import app.injection2.LiveDataUseCaseNoRetry
import app.injection2.SessionExpiryHandler
import app.listeners.FragmentClickListener
import app.state.AppConstants
import app.validation.ConfirmMatchValidator
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentChangePasswordBinding
import app.viewvalidation.FormValidator as ChatSession
import reactive.Observable
import textfields.getText
import app.validation.RequiredRule
import java.util.regex.Pattern

class ChangePasswordFragment : ChangePasswordFragmentBase<FragmentChangePasswordBinding, VerificationViewModel>(),
    ChatSession.ValidationListener {

    lateinit var appNavigator: SessionExpiryHandler

    var formValidator: ChatSession? = null

    /**
     * Read lazily, and in this class first in onSubmit; throws IllegalArgumentException if the key
     * is absent or holds null, while an empty string passes.
     */
    private val phoneNumber: String by lazy {
        val args = requireArguments()
        // The class loader is set on the bundle before it is read.
        args.classLoader = ChangePasswordArgs::class.java.classLoader
        val bundleData = "phoneNumber"
        if (!args.containsKey(bundleData)) {
            throw IllegalArgumentException("Required argument \"$bundleData\" is missing and does not have an android:defaultValue")
        }
        val phoneNumber : String?  = args.getString(bundleData)
        if (phoneNumber == null) {
            throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
        phoneNumber
    }

    /**
     * Activity-scoped lookup, so the verifyOtpResult observed in onViewCreated and the one written
     * in onSubmit are the same object; null when no activity is attached.
     */
    override fun createViewModel(): VerificationViewModel? {
        val activity = activity ?: return null
        return ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[VerificationViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(
            container = container,
            viewBindingProvider = FragmentChangePasswordBinding::inflate
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        formValidator?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also { binding ->
            val required = RequiredRule(getString(R.string.password_required))
            val newPassword = binding.newPassword
            formValidator = ChatSession.FormValidatorBuilder().apply {
                addInput(binding.otp, required)
                addInput(newPassword, required)
                // The confirmation also carries a match rule against newPassword with the
                // must_match_password message, so here the equality check belongs to the validator
                // and not to onSubmit.
                addInput(binding.confirmPassword, required, ConfirmMatchValidator(newPassword, binding.confirmPassword, getString(R.string.must_match_password)))
                validationListener = this@ChangePasswordFragment
            }
                .build()

            // Keyboard actions on the confirmation field go through ChangePasswordEditorListener
            // bound to this fragment.
            binding.confirmPassword.editText?.setOnEditorActionListener(ChangePasswordEditorListener( this@ChangePasswordFragment))

            binding.submitButton.setOnClickListener(FragmentClickListener(6, this@ChangePasswordFragment))
        }
        // Registered even when binding was null; passes null live data when no activity is
        // attached.
        observeResource(createViewModel()?.verifyOtpResult, FragmentActionLambda(8, this))
        // Started only after the listeners and observer are set; skipped when binding was null and
        // no validator was built.
        formValidator?.onStart()
    }

    override fun onSubmit() {
        binding?.also { binding ->

            // Regular expression for the password validation
            val wrongPasswordMsg = getString(R.string.invalid_password)
            val passwordPattern = Pattern.compile(AppConstants.passwordPattern)
            // The whole new password must fit the pattern: one that passes the required rule but
            // not the pattern shows invalid_password, and no request is sent.
            if (!Observable.just(passwordPattern.matcher(binding.newPassword.getText()).matches())
                    .blockingFirst()){
                showMessage(wrongPasswordMsg.orEmpty())
            }else {
                createViewModel()?.apply {
                    // The number comes from the navigation argument, the code and password from
                    // the fields, and token is left null.
                    val changePasswordUseCaseParams = ChangePasswordUseCase.Params(
                        mobileNumber = this@ChangePasswordFragment.phoneNumber,
                        otp = binding.otp.getText(),
                        newPassword = binding.newPassword.getText(),
                        token = null
                    )
                    // Runs with sessionStore and posts into verifyOtpResult, where the observer
                    // registered in onViewCreated picks up the outcome.
                    LiveDataUseCaseNoRetry(
                        sessionStore,
                        changePasswordUseCaseParams,
                        verifyOtpResult,
                        appExceptionFactory,
                        null
                    ).execute()
                }
            }
        }
    }

    fun hasBackNavigation() = true

    /**
     * Screen name reported to analytics for this screen.
     */
    override fun getAnalyticsScreenName() = "ChangePasswordScreen"

}
