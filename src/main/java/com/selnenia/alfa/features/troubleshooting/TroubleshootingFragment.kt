/*
 * Shows troubleshooting content as a tabbed pager with an indicator image, inside the
 * troubleshooting activity. Its view model is scoped to the activity, so the two share one
 * instance. Once the activity is created, the fragment observes the content and section-image
 * LiveData and runs two no-retry use cases that target them. The toolbar is set up when the view
 * is ready, and pager listeners are cleared when the view is destroyed.
 */
package com.selnenia.alfa.features.troubleshooting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.alfa.lambdas.FragmentActionLambda
import app.binding.SingleImageBinding
import app.base.AppDependencies
import observe.observeFragmentEvent
import app.features.observe.observeUiState
import app.injection2.LiveDataUseCaseNoRetry
import app.injection2.BaseFragment.Companion.applyToolbarInset
import app.launch.usecases.SectionImagesUseCase
import app.listeners.FragmentUpdateLambda
import app.troubleshooting.TroubleshootingBaseFragment
import app.troubleshooting.TroubleshootingViewModel
import com.selnenia.alfa.R
import altavia.getSubtitleResId

class TroubleshootingFragment : TroubleshootingBaseFragment<SingleImageBinding, TroubleshootingViewModel>() {
    override fun getMenuRes(): Int
        = R.menu.menu_troubleshooting
    override fun getAnalyticsScreenName(): String = "TroubleShootingAndFAQsScene"

    // Shared with the hosting activity
    override val viewModel: TroubleshootingViewModel?
        get() {
            // Returns null until the fragment is attached. Otherwise it builds a provider from the
            // activity's store, factory and extras on every read, and each read returns the same
            // instance.
            val activity = activity ?: return null
            return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[TroubleshootingViewModel::class]
        }

    override fun onViewReady() {
        val activity = activity as? AppCompatActivity
        activity?.let {
            val tb_toolbar: Toolbar? = it.findViewById(R.id.toolbar)
            it.setSupportActionBar(tb_toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setTitle(R.string.troubleshooting_title)
            if (tb_toolbar != null) {
                // The navigation icon resource is chosen from the session's locale, so it can
                // differ per language.
                val session = AppDependencies.dataHolder.session.get()
                tb_toolbar.setNavigationIcon(session.locale.getSubtitleResId())
            }
            applyToolbarInset(this, tb_toolbar!!)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Content updates go to a FragmentUpdateLambda and section-image events to a
        // FragmentActionLambda, both bound to this fragment.
        observeUiState(viewModel?.content, FragmentUpdateLambda(3, this))
        observeFragmentEvent(viewModel?.sectionImages, FragmentActionLambda(3, this))
        viewModel?.let { vm ->
            LiveDataUseCaseNoRetry(vm.sectionImagesUseCase, SectionImagesUseCase.SectionParams("TB"), vm.sectionImages, vm.errorFactory, null).execute()
            LiveDataUseCaseNoRetry(vm.contentUseCase, Unit, vm.content, vm.errorFactory, null).execute()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, TroubleshootingBindingInflater.INFLATER, true)
    }

    override fun onDestroyView() {
        // Clears the pager's page-change listeners before the base teardown; skipped when the binding is already
        // null.
        binding?.let { it.pager.clearOnPageChangeListeners() }; super.onDestroyView()
    }

    override fun handleBackPress(): Boolean = true
}
