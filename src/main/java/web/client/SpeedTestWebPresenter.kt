/*
 * ViewModel with no members of its own. It passes its four constructor dependencies unchanged to
 * AppViewModel, so all of its behavior is inherited.
 */
package web.client

import app.features.observe.AppViewModel
import app.support3.RepositoryUseCase
import app.exception.AppExceptionFactory
import repository.SettingsStore
import app.injection2.SessionExpiryHandler

class SpeedTestWebPresenter constructor(
    useCase: RepositoryUseCase,
    exceptionFactory: AppExceptionFactory,
    handler: SessionExpiryHandler,
    requestResult: SettingsStore
) : AppViewModel(useCase, exceptionFactory, handler, requestResult)
