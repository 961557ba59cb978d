package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.observers.PrepaidRoamingObserver
import entrypoint.EntryPointResolver

/**
 * Default ViewModel factories of the injected screens: the ViewModels that the screen's component
 * registers are built by a [ScopedViewModelFactory], every other class by the screen's own
 * default factory. The several names are the forms the screens call.
 */
object ViewModelFactoryHelper {

    @JvmStatic
    fun forActivity(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        create(activity, delegate)

    @JvmStatic
    fun activityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) =
        forActivity(activity, delegate)

    @JvmStatic
    fun createActivityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) =
        forActivity(activity, delegate)

    @JvmStatic
    fun wrapActivityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory) =
        forActivity(activity, delegate)

    @JvmStatic
    fun forFragment(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        create(fragment, delegate)

    @JvmStatic
    fun fragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) =
        forFragment(fragment, delegate)

    @JvmStatic
    fun createFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) =
        forFragment(fragment, delegate)

    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) =
        forFragment(fragment, delegate)

    @JvmStatic
    fun wrapFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory) =
        forFragment(fragment, delegate)

    /** The screen's component hands over the registered ViewModels and their builder. */
    private fun create(owner: Any, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
        val dependencies = EntryPointResolver.get(
            ScopedViewModelFactory.ViewModelDependencies::class.java,
            owner
        ) as ScopedViewModelFactory.ViewModelDependencies
        val models = dependencies.getModels() ?: return delegate
        val observer = EntryPointResolver.get(PrepaidRoamingObserver::class.java, owner) as PrepaidRoamingObserver
        return ScopedViewModelFactory(models, delegate, observer)
    }
}
