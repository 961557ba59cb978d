package base

import app.features.observe.BaseViewModel

/**
 * The activity-scoped view model of the support screens: SupportFragment and its siblings take
 * the same instance from the activity; it holds no data of its own.
 */
class SharedViewModel : BaseViewModel()
