/*
 * Filter screen for TelnoRex stores. It wraps the labels for the app language, wires the apply
 * button, observes the shared view model's detailState and then starts loadFilters, whose results
 * reach that observer. The observer is registered before the load runs.
 */
package com.selnenia.alfa.features.telnorex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selnenia.alfa.databinding.FragmentTelnoRexFilterBinding
import app.injection2.LiveDataUseCaseNoRetry
import javax.inject.Inject
import telnorex.TelnoRexBindingFragment
import app.telnorex.TelnoRexFilterParams
import app.telnorex.TelnoRexViewModel
import app.data.mapping.wrapTextForArabic
import app.features.observe.observeUiState
import app.alfa.lambdas.FragmentActionLambda
import app.listeners.ScreenClickListener
import repository.SettingsStore

class TelnoRexFilterFragment : TelnoRexBindingFragment<FragmentTelnoRexFilterBinding, TelnoRexViewModel>() {

    @Inject
    lateinit var session: SettingsStore

    /**
     * Per-instance filter choices, held only in memory by this fragment.
     */
    val selectionState = TelnoRexFilterParams()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateBinding(container, FragmentTelnoRexFilterBinding::inflate, true)
    }

    /**
     * A new provider on each call still returns the activity's cached TelnoRexViewModel, so both
     * calls below reach one instance. It returns null once the fragment is detached.
     */
    override fun createViewModel(): TelnoRexViewModel? = activity?.let {
        ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[TelnoRexViewModel::class]
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeUiState(createViewModel()?.detailState) { data -> FragmentActionLambda(18, this).invoke(data) }

        binding?.apply {
            regionLabel.wrapTextForArabic(session.getAppLanguage())
            sectorLabel.wrapTextForArabic(session.getAppLanguage())
            storeLabel.wrapTextForArabic(session.getAppLanguage())

            btnApply.setOnClickListener(ScreenClickListener(6, this@TelnoRexFilterFragment))
        }

        // Skipped when there is no activity. Otherwise loadFilters runs through the use case,
        // which is given locationSource, a Unit parameter, detailState and the exception factory.
        createViewModel()?.let { viewModel ->
            LiveDataUseCaseNoRetry(viewModel.locationSource, Unit, viewModel.detailState, viewModel.appExceptionFactory) { viewModel.loadFilters() }.execute()
        }
    }
}
