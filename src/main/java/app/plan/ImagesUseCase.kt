package app.plan

import android.app.Application
import app.alfa.lambdas.ShopActionHandler
import app.dispatch.ForwardingWrapper
import app.network.AlfaApiService
import domain.UseCase
import repository.AliasRepository
import repository.SettingsStore
import io.reactivex.Observable

class ImagesUseCase(
    val api: AlfaApiService,
    val imagesRepository: AliasRepository,
    val application: Application,
    val session: SettingsStore
) : UseCase<Unit, Any>(0) {

    override fun buildUseCaseObservable(ev: Unit): Observable<*> {
        // Each device-category result is flat-mapped by a handler given this instance, whose
        // fields are all public.
        return api.deviceCategories().flatMap(ForwardingWrapper(1, ShopActionHandler(1, this)))
    }
}
