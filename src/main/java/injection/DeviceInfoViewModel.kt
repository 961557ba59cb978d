package injection

import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.support3.RepositoryUseCase
import repository.SettingsStore

/**
 * The view model of DeviceInfoActivity's screen; the device comes from the activity, so it only
 * keeps the notifications count of the menu.
 */
class DeviceInfoViewModel(
    getNotificationsCount: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(getNotificationsCount, appExceptionFactory, appNavigator, session)
