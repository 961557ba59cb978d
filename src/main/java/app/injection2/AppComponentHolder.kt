package app.injection2

import app.viewmodel.ViewModelCleanup
import retention.ViewModelEntry
import viewmodel.LazyViewModelProvider

/**
 * The activity-retained part of the component graph: it lives in the activity's ScopedViewModel,
 * so it survives configuration changes, and hands out the retained lifecycle that is cleaned up
 * when that ViewModel is cleared.
 */
class AppComponentHolder(val appComponent: AppComponent) : LazyViewModelProvider.ViewModelEntryPoint {

    private val retainedLifecycle = ViewModelCleanup()

    override fun provideEntryPoint(): ViewModelEntry = retainedLifecycle
}
