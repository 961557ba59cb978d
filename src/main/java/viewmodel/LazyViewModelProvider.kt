/*
 * Supplies an AppComponentHolder tied to an activity by keeping it inside a ViewModel in that
 * activity's ViewModelStore. On first call, generatedComponent asks KeyedViewModelProvider, backed
 * by ViewModelFactory, for a ScopedViewModel. It keys the request by the class's qualified name
 * and caches the holder that comes back. When the store clears the ViewModel, ScopedViewModel
 * resolves a cleanup entry point from its holder and runs it.
 */
package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.injection2.AppComponentHolder
import app.viewmodel.ViewModelCleanup
import dagger.hilt.internal.GeneratedComponentManager as ComponentManager
import components.RetainedComponentBuilder
import entrypoint.EntryPointResolver
import provider.KeyedViewModelProvider
import retained.RetainedComponentHolder
import retention.ViewModelEntry

class LazyViewModelProvider(owner: ComponentActivity) : ComponentManager<Any> {
    val constructorLock = Any()
    val resourceInitializer = owner
    val resourceOwner = owner

    /**
     * This is volatile so that the unlocked first check in generatedComponent sees a fully written
     * holder. The constructorLock then makes sure only one thread creates it.
     */
    @Volatile
    var cachedViewModel: AppComponentHolder? = null

    override fun generatedComponent(): Any? {
        // Double-checked locking so the component holder is created only once
        if (cachedViewModel == null) {
            synchronized(constructorLock) {
                if (cachedViewModel == null) {
                    val provider = KeyedViewModelProvider(
                        resourceOwner.viewModelStore,
                        ViewModelFactory(context = resourceInitializer),
                        resourceOwner.defaultViewModelCreationExtras
                    )
                    val modelClass = ScopedViewModel::class
                    // The key joins the default-key prefix with the qualified name, so every
                    // lookup for this class goes to the same store entry.
                    val name = modelClass.qualifiedName
                        ?: throw IllegalArgumentException(
                            "Local and anonymous classes can not be ViewModels"
                        )
                    cachedViewModel = (provider.getViewModel(
                        modelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:$name"
                    ) as ScopedViewModel).componentHolder
                }
            }
        }
        return cachedViewModel
    }

    class ScopedViewModel(
        val componentHolder: AppComponentHolder,
        val handle: RetainedComponentHolder
    ) : ViewModel() {
        /**
         * Runs when the owning ViewModelStore clears this model, so the cleanup follows the
         * store's lifetime rather than the activity instance's.
         */
        override fun onCleared() {
            ((EntryPointResolver.get(
                ViewModelEntryPoint::class.java,
                componentHolder
            ) as ViewModelEntryPoint).provideEntryPoint() as ViewModelCleanup)
                .cleanup()
        }
    }

    interface ViewModelEntryPoint {
        fun provideEntryPoint(): ViewModelEntry
    }

    /**
     * Resolved from the application by ViewModelFactory to obtain the retained component builder.
     */
    interface ComponentHolder {
        fun retainedComponentBuilder(): RetainedComponentBuilder
    }
}
