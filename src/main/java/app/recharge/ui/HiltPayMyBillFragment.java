/*
 * Base class that connects a PayMyBillFragment to its dependency component. Attaching builds a
 * wrapper over the host context, then casts the lazily created component to
 * PayMyBillFragmentInjector and injects this fragment one time, guarded by the injected flag.
 * getContext exposes the wrapper, inflaters are cloned into fresh wrappers, and the default
 * ViewModel factory is routed through ViewModelFactoryHelper. The concrete subclass must be a
 * PayMyBillFragment, or onAttach throws on the cast.
 */
package app.recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.recharge.PayMyBillFragment;

import app.features.observe.ViewBindingFragment;
import app.features.observe.BaseViewModel;

public abstract class HiltPayMyBillFragment<VB extends androidx.viewbinding.ViewBinding, V extends BaseViewModel> extends ViewBindingFragment<VB, V>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the lock-free read in generatedComponent cannot observe a half-built manager.
   */
  public volatile viewmodel.ComponentManager componentManager;

  /**
   * Built on first need and kept for the life of the fragment instance.
   */
  public viewmodel.ComponentContextWrapper contextWrapper;

  /**
   * Set only while creating contextWrapper, so true means the wrapper already exists.
   */
  public boolean disableGetContextFix;

  public final Object componentLock = new Object();

  /**
   * Double-checked locking: the second null check under componentLock ensures a single manager
   * even when threads race.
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
      // Derived from the host context once; subsequent calls skip the block, keeping the first
      // value.
      disableGetContextFix = contexts.ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach, super.getContext() is null. The method returns null if the flag is
    // false, or the attach-time wrapper if it is true.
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
      // Set ahead of injection, so a throwing injection is not retried and a later onAttach
      // overload skips it.
      injected = true;
      PayMyBillFragmentInjector injector =
          (PayMyBillFragmentInjector) generatedComponent();
      injector.injectPayMyBillFragment((PayMyBillFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own new ComponentContextWrapper; contextWrapper is not shared with
    // it.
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
    // Keeps the wrapper from the first attach; the check before it guarantees that wrapper belongs
    // to this activity.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PayMyBillFragmentInjector injector =
          (PayMyBillFragmentInjector) generatedComponent();
      injector.injectPayMyBillFragment((PayMyBillFragment) this);
    }
  }
}
