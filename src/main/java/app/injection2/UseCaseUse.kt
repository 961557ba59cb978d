package app.injection2

import androidx.lifecycle.MutableLiveData
import app.exception.AppExceptionFactory
import app.usecase.ExecutableUseCase
import com.selnenia.alfa.exception.AppException

/**
 * Runs the use case once. Its value goes into liveData when one is given (a use case that answers
 * Unit tells it null: done, nothing to hand on); an expired session
 * (code 103) goes to the navigator when one is given; other failures are only logged.
 */
fun <P> ExecutableUseCase<P>.use(
    params: P,
    liveData: MutableLiveData<*>? = null,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler? = null,
) {
    @Suppress("UNCHECKED_CAST")
    val target = liveData as MutableLiveData<Any?>?
    val callback = if (appNavigator != null) {
        object : NavigatingErrorHandler<Any?>(appExceptionFactory, appNavigator) {
            override fun onResult(result: Any?) { target?.value = result.takeUnless { it is Unit } }
            override fun onFailure(e: AppException) { e.printStackTrace() }
        }
    } else {
        object : BaseResultCallback<Any?>(appExceptionFactory) {
            override fun onSuccess(result: Any?) { target?.value = result.takeUnless { it is Unit } }
            override fun onError(exception: AppException) { exception.printStackTrace() }
        }
    }
    execute(params, callback)
}
