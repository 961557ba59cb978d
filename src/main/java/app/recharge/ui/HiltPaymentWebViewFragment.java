/*
 * Base class that connects a PaymentWebViewFragment to its dependency component. During attach it
 * wraps the host context, then casts the lazily built component to PaymentWebViewFragmentInjector
 * and injects this fragment a single time, guarded by the injected flag. getContext hands out the
 * wrapper, onGetLayoutInflater returns inflaters cloned into fresh wrappers, and
 * ViewModelFactoryHelper wraps the default ViewModel factory. Casting this to
 * PaymentWebViewFragment in onAttach requires the subclass to be one.
 */
package app.recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.recharge.PaymentWebViewFragment;

import app.features.observe.ViewBindingFragment;
import app.features.observe.BaseViewModel;

public abstract class HiltPaymentWebViewFragment<VB extends androidx.viewbinding.ViewBinding, V extends BaseViewModel> extends ViewBindingFragment<VB, V>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the outer null check in generatedComponent, done without locking, sees a complete
   * manager.
   */
  public volatile viewmodel.ComponentManager componentManager;

  /**
   * Made once and reused across later attaches, since nothing here resets it.
   */
  public viewmodel.ComponentContextWrapper contextWrapper;

  /**
   * Written only where contextWrapper is created, so a true flag implies the wrapper exists.
   */
  public boolean disableGetContextFix;

  public final Object componentLock = new Object();

  /**
   * The null check is repeated under componentLock so racing threads end up sharing one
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
      // Based on the host context available when the wrapper is first built; never updated
      // afterwards.
      disableGetContextFix = contexts.ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: with no host context, the method returns null when the flag is false, and the
    // wrapper built at attach when the flag is true.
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
      // Turned on before injecting, so a failing injection is not attempted again and the second
      // overload skips it.
      injected = true;
      PaymentWebViewFragmentInjector injector =
          (PaymentWebViewFragmentInjector) generatedComponent();
      injector.injectPaymentWebViewFragment((PaymentWebViewFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call clones the parent inflater into a new ComponentContextWrapper rather than the
    // cached one.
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
    // When attaching again, the first wrapper is kept unchanged; the preceding check makes sure it
    // points to this activity.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PaymentWebViewFragmentInjector injector =
          (PaymentWebViewFragmentInjector) generatedComponent();
      injector.injectPaymentWebViewFragment((PaymentWebViewFragment) this);
    }
  }
}
