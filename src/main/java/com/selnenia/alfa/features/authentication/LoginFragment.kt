/*
 * Runs the phone-and-PIN login screen inside an activity that shares one AccountViewModel with its
 * other screens. On view creation it sets up the toolbar and optional menu, builds a form
 * validator over the two inputs, wires its buttons, and subscribes to the view model's user,
 * login-count and login-status streams. It then starts a section-images request whose result goes
 * to the same status stream. Intent flags read once per fragment decide whether it jumps straight
 * to registration or shows an invalid-login alert. Submitting reads both fields and calls
 * loginAccount, except in debuggable builds.
 */
package com.selnenia.alfa.features.authentication

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.authflow.AccountViewModel
import app.authflow.IgnoreUserAction
import app.authflow.LoginFragmentBase
import app.authflow.RegistrationViewModel
import app.alfa.bindings.MultiActionLambda
import app.callbacks.ClickDispatcher
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentLoginBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.injection2.LiveDataUseCaseNoRetry
import app.injection2.BaseFragment.Companion.applyToolbarInset
import app.base.AppDependencies
import app.fleet.ClickActionListener
import app.alfa.lambdas.FragmentActionLambda
import altavia.getIconResId
import app.listeners.FragmentClickListener
import app.data.mapping.isFragmentAppDebuggable
import app.features.observe.observeEventWithBody
import observe.observeFragmentEvent
import app.features.observe.observeResource
import phone.toLocalPhone
import app.validation.phone.PhoneFormatValidator
import app.validation.NotBlankValidator as RequiredRule
import text.StringUtils
import app.account.ui.ClickHandler
import app.launch.usecases.SectionImagesUseCase
import app.viewvalidation.FormValidator as ChatSession

class LoginFragment : LoginFragmentBase<FragmentLoginBinding, AccountViewModel>(), ChatSession.ValidationListener {

    /**
     * Scoped to the host activity's store, so every call returns the activity's shared instance
     * rather than one owned by this fragment; it is null while the fragment is detached.
     */
    val loginViewModel: AccountViewModel?
        get() = activity?.let { hostActivity ->
            ViewModelProvider(
                hostActivity.viewModelStore,
                hostActivity.defaultViewModelProviderFactory,
                hostActivity.defaultViewModelCreationExtras
            )[AccountViewModel::class]
        }

    /**
     * Bundle.getBoolean yields false for a missing key, so the intent extra is only consulted when
     * the fragment has no arguments at all.
     */
    private val isFromAddAccountFlag: Boolean by lazy {
        arguments?.getBoolean("isFromAddAccount") ?: activity?.intent?.getBooleanExtra("isFromAddAccount", false) ?: false
    }

    var formValidator: ChatSession? = null
    /**
     * Read lazily from the activity intent, once per fragment instance.
     */
    private val redirectToRegisterFlag: Boolean by lazy {
        activity?.intent?.getBooleanExtra("redirectToRegister", false) ?: false
    }

    private val invalidLoginAlertFlag: Boolean by lazy {
        activity?.intent?.getBooleanExtra("invalidLoginAlert", false) ?: false

    }

    /**
     * Add-account entry reports a separate screen name from the plain login screen.
     */
    override fun getAnalyticsScreenName(): String =
        if (isFromAddAccount()) {
            "EnrollNewAccountScreen"
        } else {
            "LoginScreen"
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, FragmentLoginBinding::inflate)
    }

    /**
     * Acts only while login is the current destination: it moves to the landing screen, then
     * finishes the host activity.
     */
    fun popBackIfLoginDestination() {
        if (findNavController().currentDestination?.id == R.id.loginFragment) {
            findNavController().navigate(R.id.action_loginFragment_to_landingFragment, null, null)
            activity?.finish()
        }
    }

    /**
     * In debuggable builds this shows a non-cancelable notice whose OK button does nothing, and
     * returns before any login call is made.
     */
    override fun onSubmit() {
        if (isFragmentAppDebuggable(this)) {
            MaterialAlertDialogBuilder(requireActivity(), 0)
                .setTitle(R.string.use_fast_login)
                .setPositiveButton(android.R.string.ok) { _, _ -> }
                .setCancelable(false)
                .show()
                .getButton(DialogInterface.BUTTON_POSITIVE)
                .apply {
                    letterSpacing = -0.05f
                    typeface = Typeface.DEFAULT_BOLD
                }
            return
        }

        // Both the binding and the view model must be present; otherwise submit silently does
        // nothing.
        val mBinding = binding
        if (mBinding != null) {
            val viewModel = loginViewModel ?: return

            // The phone text is converted with toLocalPhone before it is sent, while the PIN is
            // sent as typed.
            val registeredMobile = StringUtils.getText(mBinding.etPhoneNumber).toLocalPhone()
            val passwordText = StringUtils.getText(mBinding.etMPin)
            viewModel.loginAccount(registeredMobile, passwordText)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the validator built in onViewCreated.
        formValidator?.clear()
    }

    /**
     * Hides only the support action bar of an AppCompat host; other hosts are left unchanged.
     */
    fun collapseActionBar() {
        (activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar inset and logo below need the views, so a missing binding here is treated as
        // an error.
        val mBinding = binding
            ?: throw IllegalArgumentException("View binding was null when required")
        applyToolbarInset(this, mBinding.toolbar)
        // Login shows its own toolbar: the host's, which the activation step shows with its title, is hidden.
        collapseActionBar()

        val localBinding = binding
        if (localBinding != null) {
            // The toolbar logo follows the current session locale.
            val logo = AppDependencies.dataHolder.session.get().locale.getIconResId()
            localBinding.toolbar.setLogo(logo)
            // The login menu is added only on normal login and is bound to viewLifecycleOwner, so
            // it goes away with the view.
            if (!isFromAddAccount()) {
                localBinding.toolbar.addMenuProvider(object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        menuInflater.inflate(R.menu.menu_login, menu)
                        menu
                            .findItem(R.id.action_cc_btn)
                            ?.actionView
                            ?.findViewById<View>(R.id.home_action_view_icon)
                            ?.setOnClickListener(FragmentClickListener(7, this@LoginFragment))
                    }

                    // Returning false leaves item selection unhandled here; the menu's button is
                    // served by its action view's own click listener.
                    override fun onMenuItemSelected(menuItem: MenuItem) = false
                }, viewLifecycleOwner)
            }
            // The same required rule is shared by both inputs
            val requiredRule = RequiredRule(getString(R.string.phone_empty))
            // The view can be rebuilt while the fragment lives on, so any validator bound to the
            // old views is cleared before a new one is built.
            formValidator?.clear()
            formValidator = ChatSession.FormValidatorBuilder().apply {
                addInput(
                    localBinding.etPhoneNumber,
                    requiredRule,
                    PhoneFormatValidator(getString(R.string.invalid_cellphone_format))
                )
                addInput(
                    localBinding.etMPin,
                    requiredRule
                )
                // This fragment receives the validation results as the ValidationListener.
                validationListener = this@LoginFragment
            }.build()
            formValidator?.onStart()
        }

        // The add-account flow sets the view model's loading flag to true; normal login sets it to
        // false.
        loginViewModel?.loading = isFromAddAccount()

        binding?.run {
            btnNext.setOnClickListener(ClickActionListener(2, this@LoginFragment))
            btnCreateAccount.setOnClickListener(ClickHandler(3, this@LoginFragment))
        }

        // Subscriptions use the activity-shared view model, so they can observe state that another
        // screen of the same activity has already set.
        observeResource(loginViewModel?.userLive, IgnoreUserAction)
        observeEventWithBody(loginViewModel?.loginCountResult, FragmentActionLambda(9, this))
        observeFragmentEvent(loginViewModel?.loginStatusLive, MultiActionLambda(7, this))

        // This request is handed loginStatusLive, the stream observed just above, along with the
        // view model's exception factory.
        loginViewModel?.let { viewModel ->
            LiveDataUseCaseNoRetry(
                viewModel.sectionImagesUseCase,
                SectionImagesUseCase.SectionParams("SIB"),
                viewModel.loginStatusLive,
                viewModel.appExceptionFactory,
                null
            ).execute()
        }

        binding?.run {
            // When adding an account, registration is hidden and the main button is relabelled as
            // login.
            if (isFromAddAccount()) {
                btnCreateAccount.isVisible = false
                btnNext.setText(R.string.login)
            }
            tvForgotPwd.setOnClickListener(ClickDispatcher(4, this@LoginFragment))
            val termsText = SpannableStringBuilder()
                .append(getString(R.string.got_atomic))
                .append("\n")
                .apply {
                    // The start is taken after the first line and the newline, so both spans cover
                    // only the second string; with a 10-character first line, start is 11.
                    val start = length
                    append(getString(R.string.in_your_pocket))
                    setSpan(
                        RelativeSizeSpan(1.2f),
                        start, // span start
                        length, // span end
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start, // span start
                        length, // span end
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            // The builder is wrapped as an immutable SpannedString before it is shown.
            tvText.text = SpannedString(termsText)
        }
        // Redirect takes priority; the invalid-login alert is shown only when no redirect was
        // requested.
        if (redirectToRegisterFlag) {
            // Navigating only from the login destination keeps a later view creation from
            // repeating the jump.
            if (findNavController().currentDestination?.id == R.id.loginFragment) {
                activity?.let { hostActivity ->
                    val mRegistrationViewModel = ViewModelProvider(
                        hostActivity.viewModelStore,
                        hostActivity.defaultViewModelProviderFactory,
                        hostActivity.defaultViewModelCreationExtras
                    )[RegistrationViewModel::class]
                    // Any earlier registration data in the shared view model is blanked and gender
                    // set to "N" before the first registration step opens.
                    mRegistrationViewModel.apply {
                        mobileNumber = ""
                        password = ""
                        email = ""
                        name = ""
                        referralCode = ""
                        sessionToken = ""
                        gender = "N"
                    }
                }
                findNavController().navigate(R.id.registerMobileFragment, null,
                    navOptions {
                        // Inclusive pop removes login from the back stack, so Back from
                        // registration does not land here.
                        popUpTo(R.id.loginFragment) {
                            inclusive = true
                        }
                    })
            }
        } else if (invalidLoginAlertFlag) {
            val message = getString(R.string.invalid_login_details)
            showErrorDialog(message)
        }
    }

    /**
     * Always true for this screen.
     */
    fun showsToolbar(): Boolean {
        return true
    }

    fun isFromAddAccount(): Boolean {
        return isFromAddAccountFlag
    }
}
