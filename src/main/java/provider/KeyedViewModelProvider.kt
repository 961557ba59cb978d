package provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * androidx.lifecycle's ViewModelProvider; getViewModel is its get(key, modelClass): the instance
 * stored under [key], created by the factory on first use.
 */
class KeyedViewModelProvider(
    store: ViewModelStore,
    factory: ViewModelProvider.Factory,
    extras: CreationExtras
) : ViewModelProvider(store, factory, extras) {
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T = get(key, modelClass.java)
}
