/*
 * Error callback that turns a throwable into an AppException through the shared factory. It then
 * either hands the exception to the navigator's session handling or posts an error resource with
 * the message, the retry action and the code.
 */
package app.features.observe

import androidx.lifecycle.MutableLiveData
import app.base.AppDependencies
import app.state.Resource
import com.selnenia.alfa.exception.AppException

internal class ExecuteResourceError<T>(
    private val viewModel: BaseViewModel,
    private val liveData: MutableLiveData<Resource<T>>,
    private val allowRelogin: Boolean,
    private val retry: () -> Unit
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        val exception: AppException = AppDependencies.dataHolder.appExceptionFactory.get().create(error)
        val code: Int = exception.code
        // Code 103 goes to the navigator when relogin is allowed
        if (this.allowRelogin && code == 103) {
            // In this branch nothing is posted, so the live data keeps its previous state.
            AppDependencies.dataHolder.appNavigator.get().onSessionError(exception)
        } else {
            // postValue lets this run off the main thread; the value is delivered later on the
            // main thread.
            liveData.postValue(Resource.error(exception.message, this.retry, code))
        }

    }
}
