/*
 * Runs the eSIM request screen: it inflates its binding, sets up a toolbar whose up indicator
 * depends on the session locale, and adds a notifications menu whose badge follows the
 * activity-scoped EsimRequestViewModel's notificationsCount. The count is refreshed each time the
 * activity reaches STARTED. The header image shows the URI that phoneResult emits, which the
 * StateObserver run at the end of onCreate fills.
 */
package com.selnenia.alfa.features.account.esim

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import app.base.AppDependencies
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.ActivityRequestESimBinding
import app.injection2.LiveDataUseCase as StateObserver
import dagger.hilt.android.AndroidEntryPoint
import app.esim.EsimRequestViewModel
import app.esim.RequestEsimHiltBase
import javax.inject.Inject
import kotlinx.coroutines.launch
import altavia.getSubtitleResId
import app.menu.EsimBadgeListener
import app.menu.NotificationsMenuProvider
import app.menu.OpenNotificationsAction
import navigation.NavigationHelper
import observe.observeOptional
import repository.SettingsStore
import app.launch.usecases.SectionImagesUseCase

@AndroidEntryPoint
class RequestESIMActivity :
    RequestEsimHiltBase<ActivityRequestESimBinding>() {

    @Inject
    lateinit var session: SettingsStore

    private val viewModel: EsimRequestViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set up here, before the toolbar code below reads it.
        setupViewBinding(ActivityRequestESimBinding::inflate)

        // Status-bar handling is turned off on the insets view, and a new insets pass is requested
        // so the change applies to the current layout.
        insetsView?.handleStatusBar = false
        insetsView?.requestApplyInsets()

        binding?.apply {
            setSupportActionBar(toolbar.rootView)
            setupToolbar(toolbar.toolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(
                AppDependencies.dataHolder.session.get().locale.getSubtitleResId()
            )
        }

        val notificationsMenu = NotificationsMenuProvider(
            R.menu.menu_esim_packages,
            OpenNotificationsAction(session, this)
        )

        // With this activity as owner and STARTED as state, the menu is shown only while the
        // activity is at least started and is taken away when it stops.
        addMenuProvider(notificationsMenu, this, Lifecycle.State.STARTED)

        viewModel.notificationsCount.observe(this, Observer(EsimBadgeListener(notificationsMenu, this)))
        lifecycleScope.launch {
            // repeatOnLifecycle starts the refresh each time the activity enters STARTED and
            // cancels it when it drops below, so coming back to the screen fetches a fresh badge
            // count.
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.refreshNotificationsCount() }
        }

        observeOptional(viewModel.phoneResult) {
            binding?.headerImage?.setImageURI(it)
        }

        // Load the images of the "eSIM_T" section into phoneResult
        StateObserver(
            viewModel.sessionRepository,
            SectionImagesUseCase.SectionParams("eSIM_T"),
            viewModel.phoneResult,
            viewModel.exceptionFactory,
            viewModel.navigator,
            null
        ).execute()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true reports the up press as handled.
        NavigationHelper.navigateUp(findNavController(R.id.nav_host_fragment), this)
        return true
    }
}
