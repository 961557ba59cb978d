package injection

import app.exception.AppExceptionFactory
import app.features.observe.AppViewModel
import app.injection2.SessionExpiryHandler
import app.support3.RepositoryUseCase
import repository.SettingsStore

/**
 * The view model of DeviceListActivity, shared by its list and details fragments through the
 * activity's store; the screens read their data from the activity and arguments, so it only keeps
 * the notifications count of the menu.
 */
class DeviceListViewModel(
    getNotificationsCount: RepositoryUseCase,
    appExceptionFactory: AppExceptionFactory,
    appNavigator: SessionExpiryHandler,
    session: SettingsStore
) : AppViewModel(getNotificationsCount, appExceptionFactory, appNavigator, session)
