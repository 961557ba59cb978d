/*
 * Base class that connects a PayDownPaymentFragment to its dependency component. Attaching first
 * wraps the host context, then casts the lazily built component to PayDownPaymentFragmentInjector
 * and injects this fragment, with the injected flag keeping that to a single time. getContext
 * returns the wrapper, layout inflaters are cloned into fresh wrappers, and ViewModelFactoryHelper
 * wraps the default ViewModel factory. A subclass that is not a PayDownPaymentFragment fails the
 * cast on attach.
 */
package app.recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.recharge.PayDownPaymentFragment;

import app.features.observe.ViewBindingFragment;
import app.features.observe.BaseViewModel;

public abstract class HiltPayDownPaymentFragment<VB extends androidx.viewbinding.ViewBinding, V extends BaseViewModel> extends
    ViewBindingFragment<VB, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so generatedComponent's first, unlocked read sees a completely constructed manager.
   */
  public volatile viewmodel.ComponentManager componentManager;

  /**
   * Built once, on the first attach or getContext call, and not reset by this class.
   */
  public viewmodel.ComponentContextWrapper contextWrapper;

  /**
   * Written only in the same block that builds contextWrapper, so true implies a wrapper exists.
   */
  public boolean disableGetContextFix;

  public final Object componentLock = new Object();

  /**
   * The inner null check under componentLock stops two threads from each creating a
   * ComponentManager.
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
      // Computed from the host context at wrapper creation; later calls leave it unchanged.
      disableGetContextFix = contexts.ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: once the host context is gone, a false flag yields null, while a true flag yields
    // the wrapper made during attach.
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
      // Flipped before the injection call, so a failed injection is not repeated and the other
      // onAttach overload does nothing further.
      injected = true;
      PayDownPaymentFragmentInjector injector =
          (PayDownPaymentFragmentInjector) generatedComponent();
      injector.injectPayDownPaymentFragment((PayDownPaymentFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper around the parent inflater is made per call; contextWrapper is not reused
    // here.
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
    // When the fragment attaches again, the existing wrapper is kept; the preceding check requires
    // it to unwrap to this activity.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PayDownPaymentFragmentInjector injector =
          (PayDownPaymentFragmentInjector) generatedComponent();
      injector.injectPayDownPaymentFragment((PayDownPaymentFragment) this);
    }
  }
}
