/*
 * First device-settings screen. Each of the four spinners gets a SpinnerValidator, and all four
 * are collected in a form validator (imported as ChatSession) whose listener is this fragment.
 * When validation completes in the VALID state, the selected items become a
 * DeviceSettingsInputModel passed to the configuration screen. The validator is created in
 * onViewCreated and cleared in onDestroyView, so it lives only as long as the view.
 */
package com.selnenia.alfa.features.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.features.observe.BaseViewModel
import app.viewvalidation.FormValidator as ChatSession
import com.selnenia.alfa.R
import databinding.DeviceSettingsBinding
import screens.DeviceSettingsViewModel
import app.settings2.HiltDeviceSettingsFragment
import app.viewvalidation.ValidationState
import app.validation.SpinnerValidator

class DeviceSettingsFragment : HiltDeviceSettingsFragment(),
    ChatSession.ValidationListener {

    override fun createViewModel(): DeviceSettingsViewModel? {
        return activity?.let {
            ViewModelProvider(it)[DeviceSettingsViewModel::class.java]
        }
    }

    /**
     * Assigned only when the binding exists in onViewCreated, so it can stay uninitialised.
     */
    lateinit var settingsAdapter: ChatSession

    override fun getMenuRes(): Int = R.menu.menu_device_settings

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? = inflateBinding(container, DeviceSettingsBindingInflater, true)

    override fun onDestroyView() {
        super.onDestroyView()

        // Without this check, a view created with no binding would throw
        // UninitializedPropertyAccessException on clear.
        if (::settingsAdapter.isInitialized) {
            settingsAdapter.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Validators for the four spinners
        val validators = arrayListOf<SpinnerValidator>()

        // Validators are listed in the order second, third, first, fourth, whatever order they are
        // checked in.
        binding?.apply {
            validators.add(SpinnerValidator(this.secondSpinner))
            validators.add(SpinnerValidator(this.thirdSpinner))

            validators.add(SpinnerValidator(this.firstSpinner))
            validators.add(SpinnerValidator(this.fourthSpinner))

            // Initialise the ChatSession and set the listener to it
            settingsAdapter = ChatSession()
            settingsAdapter.apply {
                // Each new view starts with a fresh, unvalidated, unsubmitted form.
                this.state = ValidationState.NOT_VALIDATED
                this.submitted = false
                this.validators = validators
                this.listener = this@DeviceSettingsFragment
            }
        }
        // Loading is hidden straight away because nothing is fetched here.
        hideLoadingLayout()
    }

    /**
     * activityHandler may be null, and then no title is set.
     */
    override fun onViewReady() {
        activityHandler?.setTitle(R.string.title_device_settings)
    }

    /**
     * Once the four choices passed, they go on to the configuration screen (its deviceSettings argument).
     */
    override fun onValidationComplete() {
        // Exits without navigating unless a binding exists and the form state is VALID.
        val b = binding?.takeIf { settingsAdapter.state == ValidationState.VALID } ?: return
        // Spinners map by position: first to type, second to device, third to brand, fourth to
        // model.
        val choice = DeviceSettingsInputModel(b.firstSpinner.selectedItem.toString(), b.secondSpinner.selectedItem.toString(),
            b.thirdSpinner.selectedItem.toString(), b.fourthSpinner.selectedItem.toString())
        // Navigates by destination id, and bundleOf stores the model as a Parcelable under
        // deviceSettings.
        findNavController().navigate(R.id.deviceSettingsConfigurationFragment, bundleOf("deviceSettings" to choice))
    }

    private object DeviceSettingsBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> DeviceSettingsBinding {
        override fun invoke(
                inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean,
                                                          ): DeviceSettingsBinding =
            DeviceSettingsBinding.inflate(inflater, parent, attachToRoot)
    }
}
