package app.creators

import androidx.lifecycle.ViewModel
import dagger.internal.Provider

/**
 * The ViewModels that the hand-written components build: a map from ViewModel class to the provider
 * that builds it with its constructor arguments from the [AppComponent] providers.
 */
class ViewModelCreators(private val providers: Map<Class<*>, Provider<out ViewModel>>) {

    fun containsKey(modelClass: Class<*>): Boolean = providers.containsKey(modelClass)

    fun get(modelClass: Class<*>): Provider<out ViewModel>? = providers[modelClass]
}
