package app.usecase

import com.selnenia.alfa.app.usecase.SuspendableUseCase
import kotlinx.coroutines.CoroutineScope

// Body of the coroutine that SuspendableUseCase.execute starts for the given params.
internal class ExecuteUseCaseContinuation(
    private val useCase: SuspendableUseCase<Any>,
    private val params: Any
) {
    /**
     * Each call runs perform again with the params fixed at construction and returns its result.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return useCase.perform(params)
    }
}
