/*
 * Builds a stream that fetches device categories and flat-maps the result through a
 * ShopActionHandler with code 1, wrapped in a ForwardingWrapper with code 1. The handler receives
 * this use case, so the repository, application and settings store held here are public to it.
 */
package app.plan

import android.app.Application
import app.alfa.lambdas.ShopActionHandler
import app.dispatch.ForwardingWrapper
import app.network.AlfaApiService
import usecase.UseCase
import repository.AliasRepository
import repository.SettingsStore
import reactive.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function as RxFunction

class ImagesUseCase(
    val api: AlfaApiService,
    val imagesRepository: AliasRepository,
    val application: Application,
    val session: SettingsStore
) : UseCase<Unit, Any>(0) {

    override fun buildUseCaseObservable(ev: Unit): Observable<*> {
        return api.deviceCategories().flatMap(ForwardingWrapper(1, ShopActionHandler(1, this)) as RxFunction<Any, ObservableSource<Any>>)
    }
}
