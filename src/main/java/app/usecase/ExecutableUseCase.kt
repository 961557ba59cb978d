package app.usecase

import io.reactivex.observers.DisposableObserver

/**
 * What the runners (app.injection2.UseCaseRunner and its subclasses) need of a use case, whichever
 * base it is built on: execute(params, callback) and dispose().
 */
interface ExecutableUseCase<in Params> {
    fun execute(params: Params, callback: DisposableObserver<*>)
    fun dispose()
    fun clear() = dispose()
}
