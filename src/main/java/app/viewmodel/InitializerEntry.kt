package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** A ViewModel class with the initializer that builds it from the creation extras. */
class InitializerEntry(val modelClass: KClass<*>, val initializer: Initializer?) {
    fun interface Initializer {
        fun a(extras: CreationExtras): Any?
    }
}
