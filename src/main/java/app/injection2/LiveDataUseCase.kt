/*
 * Runs a use case and mirrors its progress into a LiveData as Resource values: loading first, then
 * success with the value or error with the message and optional retry. Errors pass through
 * NavigatingErrorHandler. Errors with code 103 go to the SessionExpiryHandler instead, leaving the
 * LiveData in its loading state.
 */
package app.injection2

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.state.Resource
import app.usecase.ExecutableUseCase
import com.selnenia.alfa.exception.AppException

open class LiveDataUseCase<T, Params>(
    useCase: ExecutableUseCase<Params>,
    params: Params,
    private val liveData: MutableLiveData<in Resource<T>>,
    private val exceptionFactory: AppExceptionFactory,
    private val navigator: SessionExpiryHandler,
    private val retryAction: (() -> Unit)?
) : UseCaseRunner<T, Params>(useCase, params) {

    final override fun createObserver(): BaseResultCallback<T> {
        return object : NavigatingErrorHandler<T>(exceptionFactory, navigator) {

            override fun onSuccess(t: T) {
                // LiveData.setValue must be called on the main thread, so results have to be
                // delivered there.
                liveData.setValue(Resource.success(t))
                // The success state is set before the hook runs.
                this@LiveDataUseCase.onResult(t)
            }

            override fun onFailure(e: AppException) {
                liveData.setValue(Resource.error(
                    msg = e.errorMessage,
                    retry = retryAction
                ))
            }
        }
    }

    final override fun postLoading() {
        liveData.setValue(Resource.loading())
    }

    /**
     * Subclass hook; the default does nothing.
     */
    open fun onResult(result: T): Unit = Unit
}
