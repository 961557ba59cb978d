package app.injection2

import app.exception.AppExceptionFactory
import com.selnenia.alfa.exception.AppException
import io.reactivex.observers.DisposableObserver

/**
 * Observer handed to a use case: each value goes to onSuccess, and a failure is turned into an
 * AppException by the factory before it reaches onError.
 */
abstract class BaseResultCallback<T>(private val exceptionFactory: AppExceptionFactory) : DisposableObserver<T>() {

    abstract fun onSuccess(result: T)

    abstract fun onError(exception: AppException)

    final override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    final override fun onError(e: Throwable) {
        onError(exceptionFactory.create(e))
    }

    override fun onComplete() {
    }
}
