package app.usecase

import io.reactivex.observers.DisposableObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * An RxJava 3 use case to Result from Params (result type first): subclasses build the source in
 * [run]. execute(params, callback) runs it on [scheduler] and hands each event on to the callback
 * (an RxJava 2 observer, as the callers pass) on [observeScheduler].
 */
abstract class UseCase<Result, Params>() : ExecutableUseCase<Params> {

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
