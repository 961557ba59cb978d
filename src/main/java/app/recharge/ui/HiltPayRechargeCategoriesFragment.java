/*
 * Base class that connects a PayRechargeCategoriesFragment, built on ViewBindingMenuFragment with
 * an AppViewModel, to its dependency component. On attach it wraps the host context, then casts
 * the lazily created component to PayRechargeCategoriesFragmentInjector and injects the fragment
 * once, guarded by the injected flag. getContext returns the wrapper, onGetLayoutInflater clones
 * inflaters into new wrappers, and ViewModelFactoryHelper wraps the default ViewModel factory.
 * Subclasses must be PayRechargeCategoriesFragment instances for the onAttach casts to hold.
 */
package app.recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment;

import app.features.observe.AppViewModel;
import app.features.observe.ViewBindingMenuFragment;

public abstract class HiltPayRechargeCategoriesFragment<VB extends androidx.viewbinding.ViewBinding, V extends AppViewModel> extends
    ViewBindingMenuFragment<VB, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so generatedComponent's unsynchronized null check reads a fully initialised manager.
   */
  public volatile viewmodel.ComponentManager componentManager;

  /**
   * Created on first attach or getContext and never cleared in this class.
   */
  public viewmodel.ComponentContextWrapper contextWrapper;

  /**
   * Only ever assigned together with contextWrapper, so when true the wrapper is already built.
   */
  public boolean disableGetContextFix;

  public final Object componentLock = new Object();

  /**
   * The check is repeated inside componentLock so simultaneous first callers build one manager,
   * not two.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new viewmodel.ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if(contextWrapper == null) {
      contextWrapper =
          new viewmodel.ComponentContextWrapper(super.getContext(), this);
      // Evaluated against the host context when the wrapper is made; later calls keep that answer.
      disableGetContextFix = contexts.ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: with the host context null, a false flag returns null and a true flag returns the
    // wrapper from attach time.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return app.viewmodel.ViewModelFactoryHelper.forFragment(
        this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      // Set before the injector runs, so an exception there prevents a retry and the other
      // overload skips injection.
      injected = true;
      PayRechargeCategoriesFragmentInjector injector =
          (PayRechargeCategoriesFragmentInjector) generatedComponent();
      injector.injectPayRechargeCategoriesFragment((PayRechargeCategoriesFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a separate wrapper around the parent inflater each time, independent of
    // contextWrapper.
    return superInflater.cloneInContext(
        new viewmodel.ComponentContextWrapper(superInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // A wrapper created on an earlier attach must unwrap to this same activity.
    navigation.NavigationHelper.checkState(
        contextWrapper == null
            || viewmodel.ComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // A re-attach leaves the first wrapper in place; the check just above requires it to resolve
    // to this same activity.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PayRechargeCategoriesFragmentInjector injector =
          (PayRechargeCategoriesFragmentInjector) generatedComponent();
      injector.injectPayRechargeCategoriesFragment((PayRechargeCategoriesFragment) this);
    }
  }
}
