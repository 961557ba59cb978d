/*
 * Loads prepaid and postpaid image addresses for a shop section and publishes them as a two-key
 * map. loadSectionImages picks the keys from the section title and runs the use case into
 * resultSource. result mirrors each emission through PrepaidPostpaidMapper, keeping state,
 * message, retry and code unchanged.
 */
package app.alfa.lambdas

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.features.observe.BaseViewModel
import app.injection2.LiveDataUseCaseNoRetry
import app.launch.usecases.SectionsImagesUseCase
import app.model.ParcelItem
import app.state.AppConstants
import app.state.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ShopSectionViewModel @Inject internal constructor(
    private val useCase: SectionsImagesUseCase,
    private val appExceptionFactory: AppExceptionFactory
) : BaseViewModel() {

    private val resultSource = MutableLiveData<Resource<Map<String, String>>>()
    val result: LiveData<Resource<Map<String, String?>>> =
        MediatorLiveData<Resource<Map<String, String?>>>().apply {
            // For example, plans data {PPrepB: a, PPostB: b} becomes {Prepaid: a, Postpaid: b},
            // and null data stays null.
            addSource(resultSource) { resource ->
                this.value = Resource(
                    state = resource.state,
                    data = resource.data?.let { PrepaidPostpaidMapper.mapToPrices(it) },
                    message = resource.message,
                    retry = resource.retry,
                    code = resource.code
                )
            }
        }

    fun loadSectionImages(section: ParcelItem) {
        // A title that matches no tab gives an empty key list, and the use case still runs with
        // it.
        val keys = when (section.title) {
            AppConstants.plansTab.title -> listOf("PPrepB", "PPostB")
            AppConstants.bundlesTab.title -> listOf("BPrepB", "BPostB")
            AppConstants.servicesTab.title -> listOf("SPrepB", "SPostB")
            else -> emptyList()
        }

        LiveDataUseCaseNoRetry(
            useCase = useCase,
            params = SectionsImagesUseCase.SectionsParams(keys),
            liveData = resultSource,
            exceptionFactory = appExceptionFactory,
            retryAction = null

        ).execute()
    }

    override fun onCleared() {
        useCase.dispose()
    }
}
