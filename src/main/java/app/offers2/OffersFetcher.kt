/*
 * Use case that requests one offer by id and the app stylesheet together, then zips both streams
 * so StyleMerger embeds the styles in the offer's mobile content.
 */
package app.offers2

import app.dto.Offer
import app.network.AlfaApiService
import app.network.ApiUrls
import app.style.StyleRepository
import usecase.UseCase
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class OffersFetcher (
    private val api: AlfaApiService,
    private val styleRepository: StyleRepository
) : UseCase<OffersFetcher.FetchParams, Offer>(0) {


    override fun createObservable(params: FetchParams): Observable<Offer> {

        val offers = api.offerAndPromoById(params.offerId)

        val styles = styleRepository.fetchStyles(
            StyleRepository.StyleRequest(ApiUrls.WebUrls.appCssUrl)
        )

        // zip pairs the two sources' emissions in order and emits nothing until both have emitted;
        // an error in either ends the result.
        return Observable.zip(
            offers,
            styles,
            BiFunction(StyleMerger.instance)
        )

    }


    class FetchParams(
        val offerId: Long
    )




}
