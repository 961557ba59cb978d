package app.injection2

import app.exception.AppExceptionFactory
import com.selnenia.alfa.exception.AppException

abstract class NavigatingErrorHandler<T>(
    appExceptionFactory: AppExceptionFactory,
    private val navigator: SessionExpiryHandler
) : BaseResultCallback<T>(
    appExceptionFactory
) {

    abstract fun onFailure(e: AppException)

    /** What most subclasses override: the value, once it arrives (onSuccess hands it on here). */
    open fun onResult(result: T) {}

    override fun onSuccess(result: T) = onResult(result)

    // Code 103 is handled by the navigator; everything else goes to onFailure.
    final override fun onError(e: AppException) {
        if (e.code == 103) {
            navigator.onSessionError(e)
        } else {
            onFailure(e)
        }
    }

}
