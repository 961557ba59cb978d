/*
 * Emits the session's favorites list once; the list is read when the observable is built, not when
 * it is subscribed.
 */
package app.service.usecase

import domain.UseCase
import io.reactivex.Observable
import repository.SettingsStore

class GetSessionValueUseCase(val session: SettingsStore) :
    UseCase<
        List<String>,
        Unit
    >(0) {

    override fun buildUseCaseObservable(params: Unit): Observable<List<String>> {
        return Observable.just(session.getFavorites())
    }
}
