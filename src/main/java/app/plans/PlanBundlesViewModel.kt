/*
 * View model for the plan bundles screen; it adds nothing to AppViewModel and only passes its four
 * dependencies through.
 */
package app.plans

import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.support3.RepositoryUseCase
import repository.SettingsStore

class PlanBundlesViewModel(
    repository: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(repository, appExceptionFactory, appNavigator, session)
