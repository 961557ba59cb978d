/*
 * Makes AppViewModel concrete without adding any members: all four constructor arguments pass
 * straight to the superclass.
 */
package app.callbacks

import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.support3.RepositoryUseCase
import app.exception.AppExceptionFactory
import repository.SettingsStore

class BasicAppViewModel(
    repository: RepositoryUseCase,
    exceptionFactory: AppExceptionFactory,
    navigator: SessionExpiryHandler,
    session: SettingsStore,
) : AppViewModel(repository, exceptionFactory, navigator, session)
