/*
 * Builds one AlfaApp for an account. It fetches the operator app and the app CSS as two streams
 * and merges them with RecordCombiner.
 */
package app.orders

import com.selnenia.alfa.data.entity.AlfaApp
import app.network.AlfaApiService
import app.network.ApiUrls
import usecase.UseCase
import reactive.Observable
import io.reactivex.Scheduler
import app.style.StyleRepository

class OrderSummaryLoader(
            private val apiService: AlfaApiService,
            private val settingsRepository: StyleRepository
) : UseCase<OrderSummaryLoader.Params, AlfaApp>() {

    class Params(val accountId: Long)

    public override
    fun map(params: Params): Observable<AlfaApp> {
        // Both sources subscribe on the use case's scheduler, which is cast to an RxJava
        // Scheduler.
        val catalogItem = apiService.operatorAppById(params.accountId).subscribeOn(scheduler as Scheduler)
        val style = settingsRepository.fetchStyles(
                StyleRepository.StyleRequest(ApiUrls.WebUrls.appCssUrl))
                        .subscribeOn(scheduler as Scheduler)

        // zip hands each app item together with its style item to RecordCombiner.
        return Observable.zip(catalogItem, style, RecordCombiner)
    }
}
