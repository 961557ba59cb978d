package app.base

import app.usecase.ExecutableUseCase
import io.reactivex.observers.DisposableObserver
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * An RxJava 2 use case (the API's tb.d_2 is an RxJava 2 Observable) from Params to Result: subclasses build the source in
 * [run]. execute(params, callback) runs it on [scheduler] and hands each event on to the callback
 * (an RxJava 2 observer, as the callers pass) on [observeScheduler].
 */
abstract class UseCase<Params, Result>() : ExecutableUseCase<Params> {

    /** Some subclasses pass an int here (the decompiled default-argument mask); it carries no value. */
    constructor(@Suppress("UNUSED_PARAMETER") mask: Int) : this()

    val scheduler: Scheduler = Schedulers.io()
    val observeScheduler: Scheduler = AndroidSchedulers.mainThread()
    private val disposables = CompositeDisposable()

    abstract fun run(params: Params): Observable<*>

    override fun execute(params: Params, callback: DisposableObserver<*>) {
        @Suppress("UNCHECKED_CAST")
        val observer = callback as DisposableObserver<Any?>
        disposables.add(
            run(params).subscribeOn(scheduler).observeOn(observeScheduler)
                .subscribe({ observer.onNext(it) }, { observer.onError(it) }, { observer.onComplete() })
        )
    }

    override fun dispose() {
        disposables.clear()
    }
}
