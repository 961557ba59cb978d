/*
 * Concrete AppViewModel that adds nothing of its own, passing the repository use case, exception
 * factory, expiry handler and settings store straight to the base constructor.
 */
package app.features.observe

import app.exception.AppExceptionFactory
import app.injection2.SessionExpiryHandler
import app.support3.RepositoryUseCase
import repository.SettingsStore

class SessionPresenterFactory(
    repositoryUseCase: RepositoryUseCase,
    exceptionFactory: AppExceptionFactory,
    sessionExpiryHandler: SessionExpiryHandler,
    settingsStore: SettingsStore,
) : AppViewModel(repositoryUseCase, exceptionFactory, sessionExpiryHandler, settingsStore)
