package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.observers.PrepaidRoamingObserver

/**
 * The assisted factory of [ScopedViewModelFactory]: builds a registered ViewModel with the provider
 * that the screen's component ([observer]) holds for its class.
 */
class LazyUtilsKt(private val observer: PrepaidRoamingObserver) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val provider = observer.getModels()?.get(modelClass)
            ?: throw IllegalStateException("Expected the component to build ${modelClass.name}")
        return provider.get() as T
    }
}
