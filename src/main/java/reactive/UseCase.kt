package reactive

import app.usecase.ExecutableUseCase
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * An RxJava 2 use case typed by its Params only: subclasses build the source in [buildObservable];
 * execute(params, callback) runs it on [scheduler] and delivers on [observeScheduler].
 */
abstract class UseCase<Params>() : ExecutableUseCase<Params> {

    /** Some subclasses pass an int here (the decompiled default-argument mask); it carries no value. */
    constructor(@Suppress("UNUSED_PARAMETER") mask: Int) : this()

    val scheduler: Scheduler = Schedulers.io()
    val observeScheduler: Scheduler = AndroidSchedulers.mainThread()
    private val disposables = CompositeDisposable()

    abstract fun buildObservable(params: Params): Observable<*>

    override fun execute(params: Params, callback: DisposableObserver<*>) {
        @Suppress("UNCHECKED_CAST")
        disposables.add(
            (buildObservable(params) as Observable<Any?>).subscribeOn(scheduler).observeOn(observeScheduler)
                .subscribeWith(callback as DisposableObserver<Any?>)
        )
    }

    override fun dispose() {
        disposables.clear()
    }
}
