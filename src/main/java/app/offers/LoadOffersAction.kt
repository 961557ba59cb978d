/*
 * Fetches one offer's details by handing the view model's offerCoordinator, detailsLiveData and
 * exceptionFactory to a LiveDataUseCaseNoRetry.
 */
package app.offers

import app.injection2.LiveDataUseCaseNoRetry
import app.offers2.OffersFetcher

class LoadOffersAction(
    private val viewModel: OfferDetailsViewModel,
    private val offerId: Long
) : () -> Unit {

    override operator fun invoke() {

        val params = OffersFetcher.FetchParams(
            offerId
        )

        // The last argument is a new action for the same offer id.
        LiveDataUseCaseNoRetry(
            viewModel.offerCoordinator,
            params,
            viewModel.detailsLiveData,
            viewModel.exceptionFactory,
            LoadOffersAction(viewModel, offerId)
        ).execute()
    }
}
