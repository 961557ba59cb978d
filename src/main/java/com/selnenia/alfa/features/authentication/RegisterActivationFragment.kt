/*
 * Handles the activation code step that serves both registration and adding an account. Navigation
 * arguments supply two origin flags, a password and a mobile number, which are copied into the
 * activity-scoped RegistrationViewModel at the end of onActivityCreated. A checked code on
 * otpResult opens the landing screen and finishes the activity. An answer on registerResult starts
 * automation and then either continues to profile information or, when adding an account, replaces
 * the bearer token. In that case it replays a pending request, sends the primary number to KYC, or
 * stores the new token on a matching saved account before going back.
 */
package com.selnenia.alfa.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.account.ui.ViewClickListener2
import app.authflow.RegisterActivationFragmentBase
import app.authflow.RegistrationViewModel
import app.features.observe.observeResource
import app.state.Resource
import com.selnenia.alfa.BuildConfig
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentRegisterActivationBinding
import com.selnenia.alfa.features.home.MainActivity
import altavia.getLabelResId
import repository.SettingsStore
import timber.log.Timber

class RegisterActivationFragment :
    RegisterActivationFragmentBase<FragmentRegisterActivationBinding, RegistrationViewModel>() {

    /**
     * Parsed on first use; requireArguments throws IllegalStateException when the fragment was
     * created without arguments.
     */
    private val args: RegisterActivationFragmentArgs by lazy {
        RegisterActivationFragmentArgs.fromBundle(requireArguments())
    }
    /**
     * True when reached from registration; a register answer then leads on to the profile
     * information step.
     */
    val firstValue by lazy {
        args.isFromRegistration
    }

    /**
     * When true, the answer's token is also passed through updateTokenAfterLogin and copied into
     * registerResponse.
     */
    private val isFlagSet by lazy {
        args.isFromAddAccount
    }

    private val storedValue by lazy {
        args.pass
    }

    /**
     * The mobile number argument, copied into the view model and compared with saved account ids
     * as strings.
     */
    private val pendingValue by lazy {
        args.mobileNumber
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Shifts the root view below the top inset; it has no effect when the layout params carry
        // no margins.
        view?.let {
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topInset
        }

        binding?.run {
            // The typed code is checked with the number and password of the flow
            // (activateProfile, or signinWithPin for a reset); the answer goes to otpResult.
            actionButton.setOnClickListener(ViewClickListener2(3, this@RegisterActivationFragment))
        }
        // A checked code signed the number in: the main screen follows, as after a sign-in.
        // (The checked code answers Unit where the registration's answer is a String.)
        @Suppress("UNCHECKED_CAST")
        observeResource(viewModel?.otpResult as LiveData<Resource<Any?>>?) {
            findNavController().navigate(R.id.landingFragment)
            activity?.finish()
        }
        // Inside the nested run blocks, unqualified names resolve against resp first, then the
        // view model, then the fragment.
        observeResource(viewModel?.registerResult) { resp ->
            viewModel?.run {
                resp.run {
                    if (isFlagSet == true) {
                        // The !! throws NullPointerException if mobileNumber is null at this
                        // point.
                        updateTokenAfterLogin(
                            AccessResponse(
                                hpiId = resp.hpiId,
                                accessToken = resp.accessToken,
                                accessTokenExpiry = resp.accessTokenExpiry
                            ), mobileNumber!!
                        )
                        viewModel?.registerResponse?.value = AccessResponse(
                            hpiId = resp.hpiId,
                            accessToken = resp.accessToken,
                            accessTokenExpiry = resp.accessTokenExpiry
                        )
                    }

                    // Runs for every answer, before the branch on where the flow came from.
                    viewModel?.startAutomation()

                    // If it is from auth flow:
                    if (firstValue == true) {
                        val action =
                            RegisterActivationFragmentDirections.actionRegisterActivationFragmentToProfileInformationFragment()
                        navigateSafe(action)
                    } /** If it is adding new account: */
                    else {

                        // The previous bearer is kept so it can be restored when the number
                        // belongs to no saved account.
                        val oldToken = bearer
                        bearer = resp?.accessToken ?: ""

                        // If there is pending access request.
                        if (AlfaApp.getInstance().isThereAnyPendingRequest.value == true) {
                            val result = AlfaApp.getInstance().oldRequest.value
                            val param1 = result?.param1 as String
                            val param2 = result.param2
                            "".let {
                                bearer = resp?.accessToken ?: ""
                                AlfaApp.getInstance().oldRequest.value = null
                                AlfaApp.getInstance().animate.value = false
                                AlfaApp.getInstance().pendingRequest.value = false
                                moveMainActivity(
                                    loginPassFilled = true,
                                    password = it,
                                    mobile = mobileNumber
                                )
                            }

                        } /** Otherwise */
                        else {
                            // The comparison ignores case. The primary number gets the token as
                            // both bearer and session token, goes to KYC with dismiss hidden, and
                            // then posts a null event.
                            if (mobileNumber.equals(MainActivity.PRIMARY_MOBILE_NUMBER, true)) {
                                bearer = resp?.accessToken ?: ""
                                sessionToken = resp?.accessToken ?: ""
                                Timber.tag("MOBILE").d("outSide filter if")

                                hpiNumber = resp?.hpiId ?: ""
                                navigateSafe(
                                    RegisterActivationFragmentDirections.actionRegisterActivationFragmentToKycFragment(
                                        isVerifyMobile = false, hideDismiss = true
                                    )
                                )
                                // A null event is the success signal that the profile step's
                                // observer turns into a pop back to inputAuthFragment.
                                viewModel?.registerStatusLive?.value = Event(null)
                            } else {
                                // Saved account ids are ints, so toInt must parse the number. For
                                // example, "0912345678" becomes 912345678, while a value with
                                // letters or one beyond the Int range throws
                                // NumberFormatException.
                                if (GeneralPreferences.getGeneralPreferences(context)
                                        .ACCOUNTS().any {
                                            it.id == mobileNumber.toInt()
                                        }
                                ) {
                                    bearer = resp?.accessToken ?: ""
                                } else {
                                    // For an unknown number, the old bearer comes back and the new
                                    // token is written only onto the saved account whose id, as
                                    // text, equals the mobile number argument.
                                    bearer = oldToken
                                    for (x in GeneralPreferences.getGeneralPreferences(
                                        context
                                    ).ACCOUNTS()) {
                                        // Each pass reads the preference lists again, and indexOf
                                        // returns the first equal entry, so duplicate entries all
                                        // map to the first index.
                                        val index =
                                            GeneralPreferences.getGeneralPreferences(context)
                                                .ACCOUNTS().indexOf(x)
                                        val item = GeneralPreferences.getGeneralPreferences(context)
                                            .getAccounts()?.get(index)
                                        if (item?.id.toString() == pendingValue) {
                                            GeneralPreferences.getGeneralPreferences(context)
                                                .getAccounts()?.get(index)?.item_token =
                                                resp?.accessToken.orEmpty()
                                            Timber.tag("MOBILE HPIID").d(hpiNumber)
                                        }
                                    }
                                }

                                // Both non-primary outcomes leave through a back press and post
                                // the same null success event.
                                activity?.onBackPressed()
                                viewModel?.registerStatusLive?.value = Event(null)
                            }
                        }
                    }
                }
            }
        }
        // The arguments are copied on every onActivityCreated, so they overwrite earlier values in
        // the shared view model. A null password or number leaves the previous value in place.
        viewModel?.isFromAddAccount = isFlagSet
        storedValue?.let { value ->
            viewModel?.password = value
        }
        pendingValue?.let { value ->
            viewModel?.mobileNumber = value
        }
    }

    /**
     * lateinit: onViewReady reads session.locale and throws UninitializedPropertyAccessException
     * if nothing has assigned session first.
     */
    lateinit var session: SettingsStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(container, FragmentRegisterActivationBinding::inflate)

    /**
     * Styles the shared toolbar white with a maroon title, titles it "signup", and takes the up
     * indicator from the session locale.
     */
    override fun onViewReady() {
        activity?.let { activity ->
            activity.findViewById<Toolbar>(R.id.toolbarContainer)
                ?.run {
                    setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    setTitleTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.maroon
                        )
                    )
                }
        }
        actionBar?.show()

        actionBar?.setTitle(R.string.signup)

        actionBar?.setDisplayShowTitleEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeAsUpIndicator(session.locale.getLabelResId())
    }

    override fun getAnalyticsScreenName() = "LoginAndRegistrationPinVerificationStep"

    /**
     * Looked up from the activity's store on each read, so it is null while the fragment is not
     * attached.
     */
    override val viewModel: RegistrationViewModel?
        get() = activity?.let {
            ViewModelProvider(
                it.viewModelStore,
                it.defaultViewModelProviderFactory,
                it.defaultViewModelCreationExtras
            )[RegistrationViewModel::class]
        }

    override fun shouldShowToolbar() = true
}
