/*
 * Shows the user's profile in read-only form fields, lets the user switch them to editing,
 * validates them and sends the changes. onViewCreated sets up the keyboard insets handling, the
 * edit, save and birth-date click handlers, the gender spinner and a ChatSession form validator.
 * It then registers observers on the activity-scoped view model and starts loading the profile.
 * saveProfile reads the fields back, converts the birth date between the view model's two formats
 * and runs an UpdateProfileCall whose outcome arrives on successEvent.
 */
package com.selnenia.alfa.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.account.ui.ClickHandler
import app.account.ui.ManageProfileFragmentBase
import app.account.ui.RequestResultCallback
import app.account.ui.ServiceDateViewModel
import app.account.ui.SessionResultCallback
import app.account.ui.ShowUpdateError
import app.account.ui.SpinnerAdapter2
import app.account.ui.RequestResultCallback as UpdateProfileCall
import app.account.ui.ViewClickListener2
import app.features.observe.ViewBindingMenuFragment
import app.features.observe.observeResource
import app.features.observe.observeUiState
import app.viewvalidation.FormValidator as ChatSession
import app.lambdas.ClickAction
import app.lambdas.MessageAction
import app.listeners.FragmentUpdateLambda
import rules.EmailRule as ErrorMessageValidator
import app.session.ProfileUpdateUseCase as ProfileApi
import app.state.Resource
import app.util.text
import app.validation.NotBlankValidator
import app.loader.AppHelpers.Companion.createMessage
import com.selnenia.alfa.R
import app.binding.FragmentManageProfileBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class ManageProfileFragment

    : ManageProfileFragmentBase<FragmentManageProfileBinding,ServiceDateViewModel>(),
      ChatSession.ValidationListener {

    // Built by ManageProfileCalendarFactory on first access and kept for the fragment's lifetime.
    val calendar: Calendar by lazy(ManageProfileCalendarFactory)

    // Mirrors the last mode passed to setFieldsEnabled; starts in read-only mode.
    var editable = false
    // Null until onViewCreated builds it.
    var formValidator: ChatSession? = null

    override fun getMenuRes(): Int =
        R.menu.manage_profile_menu

    // In edit mode the gender shows as a spinner and the read-only gender field is hidden;
    // read-only mode reverses this. The birth-date field is clickable only in edit mode. A layout
    // without an EditText is skipped.
    fun setFieldsEnabled(views: FragmentManageProfileBinding, enabled: Boolean) {
        views.firstNameLayout.editText?.isEnabled = enabled
        views.lastNameLayout.editText?.isEnabled = enabled
        views.emailLayout.editText?.isEnabled = enabled
        views.birthDateLayout.editText?.isEnabled = enabled
        views.birthDateLayout.editText?.isClickable = enabled
        views.genderLayout.isVisible = !enabled
        views.genderSpinnerLayout.isVisible = enabled
        editable = enabled
    }

    // Scoped to the host activity's ViewModelStore, so the activity and its other fragments share
    // the same instance. It is null while the fragment is not attached. Each access builds a new
    // ViewModelProvider but gets the stored instance.
    override val viewModel: ServiceDateViewModel?
        get() = activity?.let {
            ViewModelProvider(
                it.viewModelStore,
                it.defaultViewModelProviderFactory,
                it.defaultViewModelCreationExtras
            )[ServiceDateViewModel::class.java]
        }

    override fun saveProfile() {
        binding?.apply {
            // The dashed birth-date text is re-emitted month-first; if parsing yields null, dob is
            // sent as an empty string.
            val date = ServiceDateViewModel.dateFormatDashed.parse(
                birthDateLayout.text()
            )?.let { date: Date ->
                ServiceDateViewModel.dateFormatMonthFirst.format(date)
            }
                ?: ""
            // Nothing is sent when the view model is unavailable.
            viewModel?.also { vm ->
                UpdateProfileCall(
                    vm,
                    vm.profileUpdateUseCase,
                    ProfileApi.ProfileUpdateParams(

                        first_name = firstNameLayout.text(),
                        last_name = lastNameLayout.text(),

                        // Spinner positions: 0 = not set, 1 = male, 2 = female
                        gender = when(genderSpinner.selectedItemPosition) {
                            // Must match the order of spinnerItems in onViewCreated: position 2
                            // becomes "F", and the blank entry at position 0 becomes "N".
                            1 -> "M"
                            2 -> "F"
                            else ->
                                "N"
                        },
                        dob = date,
                        wilaya = emailLayout.text(),
                        address = addressLayout.text(),
                        contact_phone = phoneLayout.text(),

                        ),
                    vm.successEvent,
                    vm.appExceptionFactory,
                    vm.appNavigator
                ).execute()
            }
        }

    }

    override fun onViewReady() {
        supportActionBar?.setTitle(R.string.personal_information)
        supportActionBar?.subtitle = ""
    }

    override fun getAnalyticsScreenName(): String? {
        return "ManageProfileScreen"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflateBinding(container, FragmentManageProfileBinding::inflate)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The root's insets go to ManageProfileInsetsListener, which keeps the focused field
            // above the keyboard.
            ViewCompat.setOnApplyWindowInsetsListener(
                root,
                OnApplyWindowInsetsListener(ManageProfileInsetsListener(this))
            )

            editButton.setOnClickListener(ViewClickListener2(1, this@ManageProfileFragment))

            saveButton.setOnClickListener(ClickAction(this@ManageProfileFragment, 1, this))


            birthDateLayout.apply {
                editText?.apply {
                    setOnClickListener(ClickHandler(0, this@ManageProfileFragment))
                    // The field starts non-clickable to match read-only mode, until
                    // setFieldsEnabled(true) runs.
                    isClickable = false
                }
            }
            genderSpinner.apply {
                // Index 0 is a blank entry; saveProfile maps this order back to a gender letter.
                val spinnerItems = arrayOf("", getString(R.string.male), getString(R.string.female))
                val arrayAdapter = SpinnerAdapter2(
                    spinnerItems,
                    this@ManageProfileFragment, requireActivity()
                )
                arrayAdapter.setDropDownViewResource(R.layout.spinner_item)
                this.adapter = arrayAdapter
            }
            val requiredMessage = getString(R.string.error_this_field_cannot_be_null)
            val requiredValidator = NotBlankValidator(requiredMessage)
            val nameValidator = createMessage(this)
            val invalidMessage = getString(R.string.enter_correct)
            val formatValidator = ErrorMessageValidator(invalidMessage)
            val builder = ChatSession.FormValidatorBuilder()
            // Names need non-blank text plus nameValidator. The email field gets the enter-correct
            // message from ErrorMessageValidator. The birth date only has to be non-blank.
            builder.addInput(firstNameLayout, requiredValidator, nameValidator)
            builder.addInput(lastNameLayout, requiredValidator, nameValidator)
            builder.addInput(emailLayout, requiredValidator, formatValidator)
            builder.addInput(birthDateLayout, requiredValidator)
            builder.validationListener = this@ManageProfileFragment
            formValidator = builder.build()
            // validate() runs once here, before the profile has loaded.
            formValidator?.validate()
            // Each field's error clears when its text changes, so the loaded profile clears them.
            formValidator?.onStart()
        }
        // These observers are registered before the load below starts, so they receive its loading
        // state and its result.
        observeUiState(viewModel?.navigationEvent,
            FragmentUpdateLambda(5, this)
        )
        observeResource(viewModel?.successEvent, ShowUpdateError(this))
        observeResource(viewModel?.messageEvent, MessageAction(4, this))


        viewModel?.let {vm->
            vm.navigationEvent.setValue(Resource.loading())
            vm.userProfileUseCase.execute(Unit, SessionResultCallback(vm, vm.appExceptionFactory))
        }
    }

}
