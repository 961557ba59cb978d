package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * An initializer for a ViewModel: the ViewModel class together with the function that
 * creates an instance of it from a [CreationExtras] argument.
 */
class ViewModelInitializer<T : ViewModel>(
    internal val clazz: KClass<T>,
    internal val initializer: (CreationExtras) -> T
)
