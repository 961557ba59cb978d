/*
 * For a logged-in session, zips the transaction and service flows and keeps only the transaction's
 * account details. It then passes them through ClickAction 16 and CallbackDispatcher 13 in turn.
 * When logged out, it emits HappinessPlans once instead.
 */
package app.service.usecase

import app.alfa.lambdas.FragmentActionLambda as ClickAction
import app.network.ServiceApi
import app.callbacks.CallbackDispatcher
import domain.UseCase
import io.reactivex.Observable
import io.reactivex.Scheduler
import repository.ServiceProvider
import repository.SettingsStore
import app.state.HappinessPlans

class LoadAccountUseCase(
    val accountDetailsRepo: ServiceProvider,
    val session: SettingsStore,
    val api: ServiceApi
) : UseCase<Any, Unit>(0) {

    override fun buildUseCaseObservable(params: Unit): Observable<Any> {
        if (session.isLoggedIn()) {
            // The inherited scheduler is cast to Scheduler and both flows subscribe on it, so they
            // can run concurrently; zip pairs their items in emission order.
            val workScheduler = scheduler as Scheduler
            return Observable
                .zip(
                    accountDetailsRepo
                        .getTransactionFlow()
                        .subscribeOn(workScheduler),
                    accountDetailsRepo
                        .getServiceFlow()
                        .subscribeOn(workScheduler),
                    FirstArgumentSelector
                )
                .flatMap(ClickAction(16, this) as (Any?) -> Observable<Any>, Int.MAX_VALUE)
                .flatMap(CallbackDispatcher(13, this) as (Any?) -> Observable<Any>, Int.MAX_VALUE)
        } else {
            return Observable.just(HappinessPlans)
        }
    }
}
