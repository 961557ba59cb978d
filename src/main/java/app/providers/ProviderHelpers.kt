package app.providers

import app.injection2.AppComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

object ProviderHelpers {
    /**
     * The component's provider for [index], wrapped so that its object is built once, on the
     * first get().
     */
    @JvmStatic
    fun <T> wrapWithIndex(component: AppComponent, index: Int): Provider<T> =
        DoubleCheck.provider(AppComponent.ModuleProvider<T>(component, index))
}
