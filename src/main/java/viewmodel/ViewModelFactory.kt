/*
 * Factory that answers every request with a LazyViewModelProvider.ScopedViewModel. It pairs a new
 * RetainedComponentHolder holding the creation extras with an AppComponentHolder wrapped around
 * the appComponent from the application's retained component builder.
 */
package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.injection2.AppComponent
import app.injection2.AppComponentHolder
import app.utils.ContextUtils
import entrypoint.EntryPointResolver
import retained.RetainedComponentHolder

class ViewModelFactory(
    val context: ComponentActivity
) : ViewModelProvider.Factory {
    /**
     * The overload without extras always throws, so creation must go through the CreationExtras
     * overload.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        throw UnsupportedOperationException(
            "`Factory.create(String, CreationExtras)` is not implemented. You may need to " +
                "override the method and provide a custom implementation. Note that using " +
                "`Factory.create(String)` is not supported and considered an error."
        )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        val handle = RetainedComponentHolder()
        handle.extras = extras
        // The result is cast to T without checking modelClass, so this factory only fits requests
        // for ScopedViewModel.
        return (EntryPointResolver.get(
            LazyViewModelProvider.ComponentHolder::class.java,
            ContextUtils.getApplication(context.applicationContext)
        ) as LazyViewModelProvider.ComponentHolder).retainedComponentBuilder()
            .let { c ->
                LazyViewModelProvider.ScopedViewModel(
                    AppComponentHolder(c.appComponent as AppComponent),
                    handle
                )
            } as T
    }
}
