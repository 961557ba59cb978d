/*
 * Shows a notification number screen whose title text is the query of the activity-scoped
 * SearchViewModel. When the view is ready, it configures the navigation bar with a title string
 * and a locale-dependent label.
 */
package com.selnenia.alfa.features.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.AppDependencies
import app.callbacks.NotificationNumberHiltFragment
import app.callbacks.SearchViewModel
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentNotificationNumberBinding
import altavia.getLabelResId

class NotificationNumberFragment : NotificationNumberHiltFragment<FragmentNotificationNumberBinding, SearchViewModel>() {

    /**
     * Computed on first access and then kept. It falls back to an empty string when there is no
     * activity or the query is null. If it is first read while detached, that empty string stays
     * cached for the fragment's lifetime.
     */
    private val subtitle by lazy { createViewModel()?.query ?: "" }

    override fun createViewModel(): SearchViewModel? =
        activity?.let { ViewModelProvider(it)[SearchViewModel::class.java] }

    override fun onViewReady() {
        navigationBarHandler?.x()
        navigationBarHandler?.u(R.string.notification_number_title)
        navigationBarHandler?.q()
        navigationBarHandler?.n(true)
        navigationBarHandler?.o(AppDependencies.dataHolder.session.get().locale.getLabelResId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(container, FragmentNotificationNumberBinding::inflate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            titleText.text = subtitle
        }
    }

}
