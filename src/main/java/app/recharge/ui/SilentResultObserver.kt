/*
 * Result callback that discards both a UserInfo result and any AppException, so a request can run
 * without any visible outcome.
 */
package app.recharge.ui

import app.exception.AppExceptionFactory
import app.injection2.BaseResultCallback
import app.model.UserInfo
import com.selnenia.alfa.exception.AppException

class SilentResultObserver(
    appExceptionFactory: AppExceptionFactory
) : BaseResultCallback<UserInfo>(appExceptionFactory) {
    override fun onSuccess(t: UserInfo) {}

    override fun onError(e: AppException) {}
}
