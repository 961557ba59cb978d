package injection

import app.features.observe.BaseViewModel

/**
 * The view model of DeviceListActivity, shared by its list and details fragments through the
 * activity's store; the screens read their data from the activity and arguments, so it holds none.
 */
class DeviceListViewModel : BaseViewModel()
