package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** ViewModelProvider.Factory's default create(KClass, extras): it hands on to create(Class, extras). */
object FactoryDefaults {
    @JvmStatic
    fun <T : ViewModel> create(factory: ViewModelProvider.Factory, modelClass: KClass<T>, extras: CreationExtras): T =
        factory.create(modelClass.java, extras)
}
