package app.injection2

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.state.Resource
import app.usecase.ExecutableUseCase
import com.selnenia.alfa.exception.AppException

/**
 * Runs the use case once. Its outcome goes into liveData, when one is given, as a Resource: the
 * value as a success, a failure's message as an error. An expired session (code 103) goes to the
 * navigator when one is given; a failure with no liveData to tell is only logged.
 */
fun <P> ExecutableUseCase<P>.use(
    params: P,
    liveData: MutableLiveData<*>? = null,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler? = null,
) {
    @Suppress("UNCHECKED_CAST")
    val target = liveData as MutableLiveData<Any?>?
    val failed = { e: AppException -> target?.let { it.value = Resource.error<Any?>(e.errorMessage) } ?: e.printStackTrace() }
    val callback = if (appNavigator != null) {
        object : NavigatingErrorHandler<Any?>(appExceptionFactory, appNavigator) {
            override fun onResult(result: Any?) { target?.value = Resource.success(result) }
            override fun onFailure(e: AppException) { failed(e) }
        }
    } else {
        object : BaseResultCallback<Any?>(appExceptionFactory) {
            override fun onSuccess(result: Any?) { target?.value = Resource.success(result) }
            override fun onError(exception: AppException) { failed(exception) }
        }
    }
    execute(params, callback)
}
