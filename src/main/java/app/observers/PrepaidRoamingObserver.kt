package app.observers

import app.creators.ViewModelCreators

/**
 * Builder of the ViewModel component that [app.viewmodel.ScopedViewModelFactory] hands to its
 * assisted factory; a screen's component provides it.
 */
interface PrepaidRoamingObserver {
    fun getModels(): ViewModelCreators?
}
