/*
 * Shows the support menu, sets up the toolbar once the view is ready, and sends each of its four
 * cards to a destination. Two cards open screens through the navigator, and two call presenter
 * actions. The session and the app navigator are read from the injector's data holder.
 */
package com.selnenia.alfa.features.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.features.observe.BaseViewModel
import base.SharedViewModel
import com.selnenia.alfa.R
import core.Navigator
import databinding.FragmentSupportBinding
import app.base.AppDependencies as Injector
import app.callbacks.SupportBaseFragment as BaseFragment
import util.LocaleUtils

class SupportFragment : BaseFragment<FragmentSupportBinding>() {

    /**
     * Must be assigned before cvGeneral or cvQuestionVideos is tapped; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    /**
     * Read again from the holder on every access.
     */
    val appNavigator get() = Injector.dataHolder.appNavigator.get()

    override fun getMenuRes(): Int = R.menu.menu_logged_in

    override fun onViewReady() {
        activityHandler?.enableToolbar()
        activityHandler?.setTitle(R.string.contact)
        activityHandler?.setHomeEnabled()
        activityHandler?.setLogoIconVisibility(true)
        // The session's app language is converted by LocaleUtils.toNonFormattedValue before it is
        // passed to the switch.
        activityHandler?.enableLanguageSwitch(LocaleUtils.toNonFormattedValue(Injector.dataHolder.session.get().getAppLanguage()))
    }

    override fun getAnalyticsScreenName(): String = "SupportAndContactList"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(container, FragmentSupportBinding::inflate, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyActionBarMargin(view)
        binding?.apply {
            cvGeneral.setOnClickListener {
                navigator.openSuggestions(this@SupportFragment)
            }
            cvQuestionVideos.setOnClickListener {
                navigator.openFAQs(this@SupportFragment)
            }
            // While presenter is null, these taps do nothing.
            cvBrochure.setOnClickListener { presenter?.downloadBrochure() }
            cvAskExpert.setOnClickListener { presenter?.startChat() }
        }
    }

    /**
     * Returns the activity-scoped SharedViewModel, or null while the fragment is detached.
     */
    fun getSharedViewModel(): BaseViewModel? {
        val activity = activity ?: return null
        return ViewModelProvider(activity)[SharedViewModel::class.java]
    }

    override fun isManageProfile(): Boolean = true
}
