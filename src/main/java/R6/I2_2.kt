package R6

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** androidx.lifecycle.ViewModelProvider made from store, factory and extras; a is get(key, modelClass). */
class I2_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    fun <T : ViewModel> a(modelClass: KClass<T>, key: String): T = provider.get(key, modelClass.java)
}
