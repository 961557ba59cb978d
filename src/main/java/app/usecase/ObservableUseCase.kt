package app.usecase

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * A use case that builds one RxJava Observable per call from its params. Subscriptions to the
 * built observables are held until [dispose], which ends them (the owning ViewModel calls it when
 * it is cleared).
 */
abstract class ObservableUseCase<Params, Result : Any> {

    private val disposables = CompositeDisposable()

    protected abstract fun buildUseCaseObservable(params: Params): Observable<Result>

    fun buildObservable(params: Params): Observable<Result> =
        buildUseCaseObservable(params).doOnSubscribe { disposables.add(it) }

    fun dispose() {
        disposables.clear()
    }
}
