package usecase

import app.exception.AppExceptionFactory
import app.injection2.BaseResultCallback
import com.selnenia.alfa.exception.AppException

/**
 * Runs [FetchUseCase] and passes the message of a successful `(flag, message)` result
 * to onResult, falling back to [onFailure] when the flag is false, the message is
 * missing, or the use case fails.
 */
object UseCaseRunner {

    @JvmStatic
    fun execute(
        useCase: FetchUseCase,
        appExceptionFactory: AppExceptionFactory,
        onResult: (String) -> Any?,
        onFailure: () -> Unit
    ) {
        useCase.execute(
            Unit,
            callback = object : BaseResultCallback<Pair<Boolean, String>>(appExceptionFactory) {
                override fun onSuccess(t: Pair<Boolean, String>) {
                    // A false flag discards the message even when one is present.
                    val msg = if (t.first) t.second else null
                    // An empty message counts as missing, so (true, "") calls onFailure.
                    if (msg.isNullOrEmpty()) onFailure() else onResult(msg)
                }

                override fun onError(exception: AppException) {
                    // The exception is dropped, since onFailure takes no arguments.
                    onFailure()
                }
            }
        )
    }

    /** The same run for callbacks that return a value (the decompiled dispatchers); the values are dropped. */
    @JvmStatic
    @JvmName("executeAny")
    fun execute(
        useCase: FetchUseCase,
        appExceptionFactory: AppExceptionFactory,
        onResult: (String) -> Any?,
        onFailure: () -> Any?
    ) {
        val result: (String) -> Unit = { onResult(it) }
        val failure: () -> Unit = { onFailure() }
        execute(useCase, appExceptionFactory, result, failure)
    }
}
