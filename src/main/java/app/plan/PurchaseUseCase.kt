/*
 * Builds a purchase stream for a service id. When notifications are enabled, it first runs the
 * account details refresh; otherwise it starts from a single Unit. It then flat-maps that into a
 * SyncCallback given this use case and the id params.
 */
package app.plan

import app.cue.SyncCallback
import app.network.AlfaApiService
import app.service.usecase.RefreshAccountDetailsUseCase
import usecase.UseCase
import repository.SettingsStore
import reactive.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function as RxFunction
import app.style.StyleRepository

class PurchaseUseCase(
    val api: AlfaApiService,
    val storage: RefreshAccountDetailsUseCase,
    val tracker: StyleRepository,
    val session: SettingsStore
) : UseCase<PurchaseUseCase.IdParams, Any?>(0) {

    override fun buildUseCaseObservable(ev: IdParams): Observable<*> {
        // Both branches give an upstream for the flatMap. The SyncCallback runs for each item the
        // refresh emits, or exactly once for the Unit.
        val initialObservable = if (session.isNotificationsEnabled()) {
            storage.buildUseCaseObservable(Unit)
        } else {
            Observable.just(Unit)
        }

        return initialObservable
            .flatMap(SyncCallback(this, ev) as RxFunction<Any, ObservableSource<Any>>)
    }

    class IdParams(val id: Long)
}
