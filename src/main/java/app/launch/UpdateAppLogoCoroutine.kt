/*
 * Publishes loading and then success, carrying the result of appConfig, to userLiveData. Any
 * throwable from the call is turned by the app exception factory into an error carrying its
 * message.
 */
package app.launch

import app.base.AppDependencies
import app.state.Resource
import app.exception.AppExceptionFactory
import kotlinx.coroutines.CoroutineScope

internal suspend fun SplashViewModel.updateAppLogoCoroutine(scope: CoroutineScope) {
    val liveData = userLiveData
    try {
        liveData.setValue(Resource.loading())
        val aliasState = appConfig.run(Unit)
        liveData.setValue(Resource.success(aliasState))
    } catch (e: Throwable) {
        val exceptionFactory = AppDependencies.dataHolder.appExceptionFactory.get() as AppExceptionFactory
        val exception = exceptionFactory.create(e)
        liveData.setValue(Resource.error(exception.message))
    }
}
