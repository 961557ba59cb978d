package app.injection2

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.state.Resource
import app.usecase.ExecutableUseCase

/**
 * A [LiveDataUseCase] without a retry that also hands each result to [onResult] (the credit
 * transfer screen's form).
 */
class ResultLiveDataUseCase<T, Params>(
    useCase: ExecutableUseCase<Params>,
    params: Params,
    liveData: MutableLiveData<in Resource<T>>,
    exceptionFactory: AppExceptionFactory,
    navigator: SessionExpiryHandler,
    private val onResult: ((T) -> Unit)?
) : LiveDataUseCase<T, Params>(useCase, params, liveData, exceptionFactory, navigator, null) {

    override fun onResult(result: T) {
        onResult?.invoke(result)
    }
}
