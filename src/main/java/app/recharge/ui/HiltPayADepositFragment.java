/*
 * Base class that connects a PayADepositFragment to its dependency component. On attach it builds
 * a context wrapper from the host context. It then casts the lazily created component to
 * PayADepositFragmentInjector and injects the fragment once, guarded by the injected flag.
 * getContext and onGetLayoutInflater hand out wrappers tied to this fragment, and the ViewModel
 * factory goes through ViewModelFactoryHelper. The concrete subclass must be a
 * PayADepositFragment, or the casts in onAttach throw.
 */
package app.recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.recharge.PayADepositFragment;

import app.features.observe.ViewBindingFragment;
import app.features.observe.BaseViewModel;

public abstract class HiltPayADepositFragment<VB extends androidx.viewbinding.ViewBinding, V extends BaseViewModel> extends ViewBindingFragment<VB, V>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
   * another thread.
   */
  public volatile viewmodel.ComponentManager componentManager;

  /**
   * Created on the first attach and never cleared here, so later attaches reuse it.
   */
  public viewmodel.ComponentContextWrapper contextWrapper;

  /**
   * Set only together with contextWrapper, so it can be true only once the wrapper exists.
   */
  public boolean disableGetContextFix;

  public final Object componentLock = new Object();

  /**
   * Double-checked locking: two threads that race past the first null check still build only one
   * manager, because the second check runs under componentLock.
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
      // Read once from the same host context; later calls skip this block, so the flag reflects
      // the first attach.
      disableGetContextFix = contexts.ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach the host context is null. With the flag false this returns null; with
    // it true it returns the wrapper built at attach.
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
      // Set before injecting, so an injection that throws is not retried, and whichever onAttach
      // overload runs second skips injection.
      injected = true;
      PayADepositFragmentInjector injector =
          (PayADepositFragmentInjector) generatedComponent();
      injector.injectPayADepositFragment((PayADepositFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh ComponentContextWrapper around the parent inflater instead of
    // reusing contextWrapper.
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
    // On a repeat attach the wrapper already exists, so the first context is kept; the check above
    // ensures it matches this activity.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PayADepositFragmentInjector injector =
          (PayADepositFragmentInjector) generatedComponent();
      injector.injectPayADepositFragment((PayADepositFragment) this);
    }
  }
}
