/*
 * Chains two requests. When the call it observes succeeds, it starts eventBus for the section
 * named by the fixed string, with a ConfigObserver that stores the returned value in errorMessage.
 * Failures of the first call are dropped.
 */
package app.launch

import app.exception.AppExceptionFactory
import app.injection2.BaseResultCallback
import app.launch.usecases.SectionImagesUseCase
import com.selnenia.alfa.exception.AppException

class SsbEventObserver(
    private val viewModel: SplashViewModel,
    exceptionFactory: AppExceptionFactory) : BaseResultCallback<Unit>(exceptionFactory) {
    override fun onSuccess(data: Unit) {
        viewModel.eventBus.execute(
            SectionImagesUseCase.SectionParams("SSB1"),
            ConfigObserver(viewModel, viewModel.appExceptionFactory)
        )
    }

    override fun onError(appException: AppException) {
        // Errors are ignored.
    }
}
