package app.injection2

import app.navigation.Navigator
import com.google.common.collect.ImmutableSet
import com.selnenia.alfa.app.App
import components.RetainedComponentBuilder
import heap.UiSettingsAdapter
import viewmodel.LazyViewModelProvider

/**
 * What the application-wide component hands out besides its providers; the activity-retained
 * component of each activity is built on it.
 */
abstract class AppComponentBase : LazyViewModelProvider.ComponentHolder {
    abstract fun createNavigator(): Navigator

    abstract fun injectApp(instance: App)

    abstract fun createEmptyImmutableList(): ImmutableSet<Boolean>

    abstract fun createDispatcher(): UiSettingsAdapter

    override fun retainedComponentBuilder(): RetainedComponentBuilder =
        RetainedComponentBuilder(this as AppComponent)
}
