/*
 * Creates ViewModels for a ViewModelProvider. Classes that are keys in models go to
 * assistedFactory, and every other class goes to delegate. Only the overload that takes
 * CreationExtras can build a models class. The overload without extras throws for those classes
 * and delegates the rest. assistedFactory is built once, in init, from observer.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.creators.ViewModelCreators
import app.observers.PrepaidRoamingObserver
import com.google.common.collect.ImmutableMap

/**
 * Factory that creates the ViewModels whose classes are keys of [models] with [assistedFactory]
 * and hands every other class to the provided [delegate] factory.
 */
class ScopedViewModelFactory(
    private val models: ViewModelCreators,
    private val delegate: ViewModelProvider.Factory,
    observer: PrepaidRoamingObserver
) : ViewModelProvider.Factory {
    val assistedFactory: LazyUtilsKt

    interface ViewModelDependencies {
        fun getModels(): ViewModelCreators?
        fun getCache(): ImmutableMap<Class<*>, Boolean>?
    }

    init {
        this.assistedFactory = LazyUtilsKt(observer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The models check comes first, so a models class never reaches delegate through this
        // overload.
        if (!this.models.containsKey(modelClass)) {
            return this.delegate.create(modelClass)
        }
        // A models class asked for without extras fails here instead of falling through to
        // delegate.
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        if (this.models.containsKey(modelClass)) {
            // Example: if models has a key for class A, create(A, extras) returns
            // assistedFactory's instance, while create(B, extras) goes to delegate.
            return this.assistedFactory.create<T>(modelClass, extras)
        }
        return this.delegate.create<T>(modelClass, extras)
    }

    companion object {
        val marker = object {}
    }
}
