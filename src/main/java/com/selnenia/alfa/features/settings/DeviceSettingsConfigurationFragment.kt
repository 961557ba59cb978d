/*
 * Second device-settings screen, reached with the four choices from DeviceSettingsFragment as its
 * deviceSettings argument. It shares the activity-scoped DeviceSettingsViewModel, inflates its
 * content inside a loading wrapper, and hides the loading layout once the view exists.
 */
package com.selnenia.alfa.features.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.features.observe.BaseViewModel
import com.selnenia.alfa.R
import screens.DeviceSettingsViewModel
import app.settings2.HiltDeviceSettingsConfigurationFragment

class DeviceSettingsConfigurationFragment : HiltDeviceSettingsConfigurationFragment() {

    /**
     * Returns null when detached. Otherwise it uses the activity's provider, so this screen and
     * DeviceSettingsFragment get the same instance.
     */
    override fun createViewModel(): DeviceSettingsViewModel? {
        return activity?.let {
            ViewModelProvider(it)[DeviceSettingsViewModel::class.java]
        }
    }

    /**
     * Parsed on first access; requireArguments throws if the fragment was started without
     * arguments.
     */
    private val argsLazy by lazy {
        DeviceSettingsConfigurationFragmentArgs.fromBundle(requireArguments()).deviceSettings
    }

    override fun getMenuRes(): Int = R.menu.menu_device_settings

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Inflated against a throwaway LinearLayout with attachToRoot false, so layout params
        // resolve without attaching the view.
        val view = LayoutInflater.from(context).inflate(
            R.layout.content_device_settings_configuration, LinearLayout(context), false)
        return wrapWithLoading(context, view, 0, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading layout is hidden as soon as the view is created.
        hideLoadingLayout()
    }
}
