/*
 * Follows the same flow as SessionDetailsUseCase: an account refresh when notifications are
 * enabled, then PlanDetailsLoader, imported here as A_2, bound to this and the params.
 */
package app.plans2

import app.base.UseCase
import app.model.PlanBundleEntity
import app.network.AlfaApiService
import app.service.usecase.RefreshAccountDetailsUseCase
import app.style.StyleRepository
import app.plans2.PlanDetailsLoader as A_2
import io.reactivex.Observable
import repository.SettingsStore

class SessionPlansUseCase(
    val api: AlfaApiService,
    private val store: RefreshAccountDetailsUseCase,
    val resolver: StyleRepository,
    private val session: SettingsStore
) : UseCase<SessionPlansUseCase.SessionParams, PlanBundleEntity>() {
    data class SessionParams(val accountId: Long)

    override fun run(params: SessionParams): Observable<PlanBundleEntity> {
        /**
         * Each refresh emission triggers one loader run, merged without a concurrency limit; when
         * disabled, one Unit triggers exactly one.
         */
        val primary = if (session.isNotificationsEnabled()) {
            store.buildUseCaseObservable(Unit)
        } else {
            Observable.just(Unit)
        }
        return primary.flatMap(A_2(this, params), Int.MAX_VALUE)
    }
}
