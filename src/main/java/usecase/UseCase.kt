package usecase

import app.usecase.ExecutableUseCase
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * An RxJava 2 use case from Params to Result. Subclasses build the source in one step: execute
 * (most), c, buildUseCaseSingle, buildUseCaseObservable, invoke, buildObservable, createObservable,
 * createResult or map; each step hands on to the next, so execute(params, callback) reaches whichever
 * one is overridden. Work runs on [scheduler], results arrive on [observeScheduler].
 */
abstract class UseCase<Params, Result>() : ExecutableUseCase<Params> {

    /** Some subclasses pass an int here (the decompiled default-argument mask); it carries no value. */
    constructor(@Suppress("UNUSED_PARAMETER") mask: Int) : this()

    val scheduler: Scheduler = Schedulers.io()
    val observeScheduler: Scheduler = AndroidSchedulers.mainThread()
    private val disposables = CompositeDisposable()

    open fun execute(params: Params): Any = c(params)

    open fun c(params: Params): Observable<*> = buildUseCaseSingle(params)

    open fun buildUseCaseSingle(params: Params): Observable<*> = buildUseCaseObservable(params)

    open fun buildUseCaseObservable(params: Params): Observable<*> = invoke(params)

    open operator fun invoke(params: Params): Observable<*> = buildObservable(params)

    open fun buildObservable(params: Params): Observable<*> = createObservable(params)

    open fun createObservable(params: Params): Observable<*> = createResult(params)

    open fun createResult(params: Params): Observable<*> = map(params)

    open fun map(params: Params): Observable<*> =
        throw UnsupportedOperationException("${javaClass.name} builds no source")

    /** Subscribes [callback] to the built source; [dispose] ends the subscription. */
    override fun execute(params: Params, callback: DisposableObserver<*>) {
        @Suppress("UNCHECKED_CAST")
        val source = execute(params) as Observable<Any?>
        @Suppress("UNCHECKED_CAST")
        disposables.add(
            source.subscribeOn(scheduler).observeOn(observeScheduler)
                .subscribeWith(callback as DisposableObserver<Any?>)
        )
    }

    override fun dispose() {
        disposables.clear()
    }

    fun cancel() = dispose()
}
