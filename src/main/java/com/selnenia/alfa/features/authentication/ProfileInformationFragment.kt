/*
 * Collects the second registration step (email, name, referral code, session token and a gender
 * choice) into RegistrationViewModel, and validates the four text fields through a ChatSession
 * built on them. Saving copies the fields into the view model and posts success to loginResult.
 * The loginResult observer navigates on and calls register(). The otpResult and registerStatusLive
 * observers then go to the success PIN screen, show an error, or pop back. The view model is taken
 * from the activity's store, so fragments that look it up the same way in this activity share one
 * instance.
 */
package com.selnenia.alfa.features.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.authflow.ProfileInformationFragmentBase
import app.authflow.RegistrationViewModel
import app.base.AppDependencies
import app.features.observe.observeFragmentEvent
import app.features.observe.observeResource
import app.loader.AppHelpers.Companion.createMessage
import app.injection2.LiveDataUseCaseNoRetry
import app.launch.usecases.SectionImagesUseCase
import app.model.AccountStatus
import app.state.Resource
import app.util.text
import app.validation.NotBlankValidator
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentProfileInformationBinding
import altavia.getSubtitleResId
import app.viewvalidation.FormValidator as ChatSession
import app.validation.phone.PhoneFormatValidator as MessageValidator
import java.util.Calendar

class ProfileInformationFragment :
    ProfileInformationFragmentBase<FragmentProfileInformationBinding, RegistrationViewModel>(),
    ChatSession.ValidationListener {
    /**
     * Set in onActivityCreated once the binding exists and cleared in onDestroyView; it stays null
     * when no binding was available.
     */
    var formValidator: ChatSession? = null

    override fun saveProfile() {
        // Fields are read only while a binding exists, but the success post at the end still runs
        // without one, carrying whatever values the view model already holds.
        binding?.let { binding ->

            val gender = if (binding.genderGroup.checkedRadioButtonId == R.id.maleInput) {
                AccountStatus.MALE
            } else if (binding.genderGroup.checkedRadioButtonId == R.id.femaleInput) {
                AccountStatus.FEMALE
            } else {
                AccountStatus.NA
            }

            viewModel?.let { model ->
                model.email = binding.emailLayout.text()
                model.name = binding.nameLayout.text()
                model.referralCode = binding.referralLayout.text()
                model.sessionToken = binding.sessionTokenLayout.text()
                // Only the status code is stored on the view model, not the enum value.
                model.gender = gender.code
            }
        }

        // This post is what fires the loginResult observer in onActivityCreated; setting
        // LiveData.value directly requires the main thread.
        viewModel?.loginResult?.value = Resource.success(Unit)
    }

    val calendar: Calendar by lazy {
        Calendar.getInstance()
    }

    /**
     * Styles the shared activity toolbar grey with a white title, then shows the action bar with
     * an empty title and an up indicator.
     */
    override fun onViewReady() {
        activity?.let { activity ->
            activity.findViewById<Toolbar>(R.id.toolbarContainer)?.run {
                setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.ash_grey
                    )
                )
                setTitleTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
            }
        }
        actionBar?.show()
        actionBar?.title = ""
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The up indicator drawable is chosen from the current session's locale, so it follows the
        // language setting.
        actionBar?.setHomeAsUpIndicator(AppDependencies.dataHolder.session.get().locale.getSubtitleResId())
        actionBar?.setDisplayShowTitleEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun getAnalyticsScreenName() = "Registration_SecondStepScreen"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeFragmentEvent(viewModel?.loginResult) {
            val action = ProfileInformationFragmentDirections
                .actionProfileInformationFragmentToTermsOfUseFragment(it)
            navigateSafe(action)
            // This app has no terms-of-use screen (the action leads nowhere): the saved steps go
            // to the server now, and otpResult below moves on to the activation code.
            viewModel?.register()
        }

        // The delivered value is not used; only the busy flag decides, and while the view model is
        // busy nothing happens here.
        observeResource(viewModel?.otpResult) { refId ->

            // If no need for usage of OTP.
            if (viewModel?.busy == false) {
                navigateToSuccessPin()
            }
        }

        // A null message counts as success: the activation screen is popped inclusively, then the
        // stack returns to inputAuthFragment, which stays. A non-null message is shown in a
        // snackbar once the activation screen is gone.
        observeFragmentEvent(viewModel?.registerStatusLive) { errorMessage->
            NavHostFragment.findNavController(this).popBackStack(R.id.registerActivationFragment, true)
            errorMessage?.let { displayErrorSnackBar(it) }
            if(errorMessage == null)
             NavHostFragment.findNavController(this).popBackStack(R.id.inputAuthFragment, false)

        }

        binding?.let { binding ->
            binding.saveInput.setOnClickListener { saveProfile() }
            // The not-blank rule is shared by all four fields; email and name also get the rule
            // from createMessage(binding), and referral gets MessageValidator.
            val rule = NotBlankValidator(getString(R.string.mandatory_field_error))
            val phoneRule = createMessage(binding)
            val mobileRule = MessageValidator(getString(R.string.phone_validation_error))
            val builder = ChatSession.FormValidatorBuilder()
            builder.addInput(binding.emailLayout, rule, phoneRule)
            builder.addInput(binding.nameLayout, rule, phoneRule)
            builder.addInput(binding.referralLayout, rule, mobileRule)
            builder.addInput(binding.sessionTokenLayout, rule)
            // Validation outcomes come back to this fragment through its ValidationListener
            // implementation.
            builder.validationListener = this
            val validator = builder.build()
            formValidator = validator
            // The validator is stored before onStart so onDestroyView can always reach it.
            validator.onStart()


            binding.backButton.setOnClickListener { activity?.onBackPressed() }
        }

        // Loads the images of the "PIB" section into the view model's live data.
        viewModel?.let {
            // The result of this no-retry call is posted into registerStatusLive, the same live
            // data the observer above reacts to.
            LiveDataUseCaseNoRetry<Any?, SectionImagesUseCase.SectionParams>(
                it.sessionCleaner,
                SectionImagesUseCase.SectionParams("PIB"),
                it.registerStatusLive,
                it.appExceptionFactory,
                null
            ).execute()
        }
    }

    /**
     * Resolved on every read: it is null while no activity is attached, and otherwise the instance
     * held in the activity's ViewModelStore.
     */
    override val viewModel: RegistrationViewModel?
        get() = activity?.let {
            ViewModelProvider(
                it.viewModelStore,
                it.defaultViewModelProviderFactory,
                it.defaultViewModelCreationExtras
            )[RegistrationViewModel::class]
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(container, FragmentProfileInformationBinding::inflate)

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the validator built on this view's inputs when that view is destroyed.
        formValidator?.clear()
    }

    override fun shouldShowToolbar() = true
}
