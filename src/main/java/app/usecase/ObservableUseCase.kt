package app.usecase

import io.reactivex.observers.DisposableObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A use case that builds one RxJava Observable per call from its params. Subscriptions to the
 * built observables are held until [dispose] (or [clear]), which ends them (the owning ViewModel
 * calls it when it is cleared). execute(params, callback) runs the source on the io scheduler and
 * hands each event on to the callback (an RxJava 2 observer, as the runners pass) on the main thread.
 */
abstract class ObservableUseCase<Params, Result : Any> : ExecutableUseCase<Params> {

    private val disposables = CompositeDisposable()

    protected abstract fun buildUseCaseObservable(params: Params): Observable<Result>

    fun buildObservable(params: Params): Observable<Result> =
        buildUseCaseObservable(params).doOnSubscribe { disposables.add(it) }

    override fun execute(params: Params, callback: DisposableObserver<*>) {
        @Suppress("UNCHECKED_CAST")
        val observer = callback as DisposableObserver<Any?>
        disposables.add(buildObservable(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ observer.onNext(it) }, { observer.onError(it) }, { observer.onComplete() }))
    }

    override fun clear() {
        disposables.clear()
    }

    override fun dispose() {
        disposables.clear()
    }
}
