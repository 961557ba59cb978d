/*
 * Keeps two Resource holders, offersLiveData for a list of OfferItem and detailsLiveData for one
 * Offer, and passes most constructor arguments up to AppViewModel. The service use case and offer
 * fetcher stay here so onCleared can dispose them.
 */
package app.offers

import androidx.lifecycle.y_2
import app.dto.Offer
import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.offers2.OffersFetcher
import app.plan.ServiceUseCase
import app.state.Resource
import app.support3.RepositoryUseCase
import com.selnenia.alfa.data.entity.OfferItem
import repository.SettingsStore

class OfferDetailsViewModel(
    val repository: ServiceUseCase,
    val offerCoordinator: OffersFetcher,
    repositoryUseCase: RepositoryUseCase,
    val exceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(
    repositoryUseCase,
    exceptionFactory,
    appNavigator,
    session) {

    val offersLiveData = y_2<Resource<List<OfferItem>?>>()
    val detailsLiveData = y_2<Resource<Offer?>>()

    override fun onCleared() {
        // Base cleanup runs first, then both stored dependencies are disposed.
        super.onCleared()
        repository.dispose()
        offerCoordinator.dispose()
    }
}
