package screens

import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.support3.RepositoryUseCase
import repository.SettingsStore

/**
 * The view model of DeviceSettingsActivity, shared by its settings and configuration fragments
 * through the activity's store; the screens keep their form state themselves, so it only keeps
 * the notifications count of the menu.
 */
class DeviceSettingsViewModel(
    getNotificationsCount: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(getNotificationsCount, appExceptionFactory, appNavigator, session)
