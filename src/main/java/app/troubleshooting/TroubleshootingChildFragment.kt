/*
 * Shows one troubleshooting tab. It reads the tab's id from its arguments and starts a use case
 * that loads that tab's sections into the ViewModel's surveyState. It then rebuilds the list's
 * adapter each time that state delivers data.
 */
package app.troubleshooting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentTroubleshootingChildBinding
import app.features.observe.observeUiState
import app.injection2.LiveDataUseCaseNoRetry
import app.dto.ContentSection
import app.support3.SupportUseCase
import R6.I2_2

class TroubleshootingChildFragment : BaseBindingFragment<FragmentTroubleshootingChildBinding, TroubleshootingViewModel>() {

    /**
     * TroubleshootingPagerAdapter sets this to the tab title, and a missing id becomes an empty
     * string below.
     */
    private val itemId by lazy { arguments?.getString("id") }

    override fun createViewModel(): TroubleshootingViewModel {
        // The key follows the default ViewModelProvider key form, built from the qualified class
        // name, so every call here looks up the same entry in this fragment's viewModelStore.
        val provider = I2_2(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = TroubleshootingViewModel::class
        val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as TroubleshootingViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(container, FragmentTroubleshootingChildBinding::inflate, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(createViewModel().surveyState) {
            observeUiState(this@TroubleshootingChildFragment,
                    this@with,
                    { dataList: List<ContentSection>, _ ->
                        binding?.listView?.adapter = ExpandableItemAdapter(dataList)
                    })
        }
        val viewModel = createViewModel()
        LiveDataUseCaseNoRetry(viewModel.stateStore,
                SupportUseCase.SupportParams(itemId.orEmpty()),
                viewModel.surveyState,
                viewModel.appExceptionFactory,
                null).execute()
    }

}
