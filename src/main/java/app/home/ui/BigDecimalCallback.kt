/*
 * Takes a BigDecimal result or an AppException through the base callback. Both handlers are empty,
 * so neither outcome changes any state here.
 */
package app.home.ui

import app.exception.AppExceptionFactory
import app.injection2.BaseResultCallback
import com.selnenia.alfa.exception.AppException
import java.math.BigDecimal

class BigDecimalCallback(appExceptionFactory: AppExceptionFactory) :
    BaseResultCallback<BigDecimal>(appExceptionFactory) {
    override fun onSuccess(t: BigDecimal) {
    }

    override fun onError(e: AppException) {
    }
}
