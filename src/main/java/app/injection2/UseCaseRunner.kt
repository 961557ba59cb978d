package app.injection2

import app.usecase.UseCase

abstract class UseCaseRunner<T, Params>(
    private val useCase: UseCase,
    private val params: Params,
) {

    abstract fun createObserver(): BaseResultCallback<T>
    abstract fun postLoading()

    fun execute() {
        postLoading()
        useCase.execute(params, createObserver() )

    }
}
