/*
 * Lists PushLogResponse items in secondRecycler: the view model is shared at activity scope, its
 * uiState feeds UiStateObserver, and an inline LiveDataUseCase runs notificationsUseCase. The
 * navigation helpers in this package read getLinePermissionUseCase from this fragment.
 */
package com.selnenia.alfa.features.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import base.NotificationsAdapter
import base.NotificationsBaseFragment
import base.NotificationsViewModel
import base.UiStateObserver
import com.selnenia.alfa.databinding.FragmentNotificationsBinding
import app.injection2.LiveDataUseCase
import app.dto.PushLogResponse
import app.features.observe.observeUiState

class NotificationsFragment : NotificationsBaseFragment<FragmentNotificationsBinding, NotificationsViewModel>() {
    /**
     * Created on first access and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter.
     */
    private val adapterLazy = lazy { NotificationsAdapter(NotificationActionHandler(this)) }

    override fun createViewModel(): NotificationsViewModel? {
        // Null when detached; keyed on the activity's ViewModelStore, so repeated calls, like the
        // two in onViewCreated, get one shared instance.
        val activity = activity ?: return null
        val provider = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )
        return provider[NotificationsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(container, InflateBindingFunction, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.secondRecycler?.adapter = adapterLazy.value
        observeUiState(createViewModel()?.uiState, UiStateObserver(this))
        // The result callback passes loaded items to onNotificationsLoaded, while errors and
        // progress go to the view model's own handlers.
        createViewModel()?.let { viewModel ->
            object : LiveDataUseCase<List<PushLogResponse.Item>, Unit>(
                viewModel.notificationsUseCase,
                Unit,
                viewModel.uiState,
                viewModel.errorHandler,
                viewModel.progressHandler,
                null
            ) { override fun onResult(result: List<PushLogResponse.Item>) = viewModel.onNotificationsLoaded(result) }.execute()
        }
    }
}
