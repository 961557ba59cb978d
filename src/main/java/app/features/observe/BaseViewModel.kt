/*
 * Runs a use case in viewModelScope and reports its outcome through callbacks: onLoading first,
 * then onSuccess with the result, or onError.
 */
package app.features.observe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.BaseUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

abstract class BaseViewModel : ViewModel() {

    fun <P, R> execute(
        useCase: BaseUseCase<P, R>,
        input: P,
        onLoading: suspend () -> Unit = {},
        onSuccess: suspend (R) -> Unit,
        onError: suspend (Throwable) -> Unit
    ): Job {
        return viewModelScope.launch {
            // A throw from onLoading or onSuccess is caught as well and also reaches onError.
            runCatching {
                onLoading()
                onSuccess(useCase.run(input))
            }.onFailure { e ->
                if (e is CancellationException) {
                    throw e
                }
                onError(e)
            }
        }
    }
}
