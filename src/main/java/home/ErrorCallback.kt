package home

import com.selnenia.alfa.exception.AppException
import app.exception.AppExceptionFactory
import app.injection2.BaseResultCallback

/**
 * The callback of a load whose result the use case itself publishes (HomeFragment's balance load
 * posts to BalanceHolder): the value is not used here and a failure leaves the screen as it is.
 */
class ErrorCallback(appExceptionFactory: AppExceptionFactory) : BaseResultCallback<Any?>(appExceptionFactory) {
    override fun onSuccess(result: Any?) {
    }

    override fun onError(exception: AppException) {
    }
}
