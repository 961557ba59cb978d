/*
 * Fixed run order: execute posts loading, then starts the use case with the stored params and a
 * fresh observer from createObserver.
 */
package app.injection2

import app.usecase.ExecutableUseCase

abstract class UseCaseRunner<T, Params>(
    private val useCase: ExecutableUseCase<Params>,
    private val params: Params,
) {

    abstract fun createObserver(): BaseResultCallback<T>
    abstract fun postLoading()

    fun execute() {
        postLoading()
        useCase.execute(params, createObserver() )

    }

    operator fun invoke() = execute()
}
