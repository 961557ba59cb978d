package app.injection2

import androidx.lifecycle.y_2
import app.exception.AppExceptionFactory
import app.state.Resource
import app.usecase.UseCase
import com.selnenia.alfa.exception.AppException

open class LiveDataUseCase<T, Params>(
    useCase: UseCase,
    params: Params,
    private val liveData: y_2<Resource<T>>,
    private val exceptionFactory: AppExceptionFactory,
    private val navigator: SessionExpiryHandler,
    private val retryAction: (() -> Unit)?
) : UseCaseRunner<T, Params>(useCase, params) {

    final override fun createObserver(): BaseResultCallback<T> {
        return object : NavigatingErrorHandler<T>(exceptionFactory, navigator) {

            override fun onSuccess(t: T) {
                liveData.j(Resource.success(t))
                onResult(t)
            }

            override fun onFailure(e: AppException) {
                liveData.j(Resource.error(
                    message = e.errorMessage,
                    onRetryAction = retryAction
                ))
            }
        }
    }

    final override fun postLoading() {
        liveData.j(Resource.loading())
    }

    open fun onResult(result: T): Unit = Unit
}
