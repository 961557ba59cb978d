/*
 * Base class that connects a ScratchCardPayRechargeFragment to its dependency component. Attaching
 * wraps the host context, then casts the lazily created component to
 * ScratchCardPayRechargeFragmentInjector and injects the fragment once, guarded by the injected
 * flag. getContext returns that wrapper, onGetLayoutInflater hands back inflaters cloned into new
 * wrappers, and ViewModelFactoryHelper wraps the default ViewModel factory. The concrete subclass
 * must be a ScratchCardPayRechargeFragment, otherwise the casts in onAttach throw
 * ClassCastException.
 */
package app.recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment;

import app.features.observe.BaseViewModel;
import app.features.observe.ViewBindingFragment;

public abstract class HiltScratchCardPayRechargeFragment<VB extends androidx.viewbinding.ViewBinding, V extends BaseViewModel> extends
    ViewBindingFragment<VB, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked first read in generatedComponent never sees a partially built
   * manager.
   */
  public volatile viewmodel.ComponentManager componentManager;

  /**
   * Built on the first attach and not cleared here, so repeat attaches keep using it.
   */
  public viewmodel.ComponentContextWrapper contextWrapper;

  /**
   * Assigned only while contextWrapper is being created, so true means a wrapper exists.
   */
  public boolean disableGetContextFix;

  public final Object componentLock = new Object();

  /**
   * Double-checked locking under componentLock: concurrent first calls still produce just one
   * manager.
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
      // Uses the host context at wrapper-creation time; later calls skip this and keep the value.
      disableGetContextFix = contexts.ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach the host context is null, so this returns null for a false flag, or
    // the wrapper from attach for a true one.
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
      // Set before the injector runs, so an injection that throws is not retried and the remaining
      // overload skips it.
      injected = true;
      ScratchCardPayRechargeFragmentInjector injector =
          (ScratchCardPayRechargeFragmentInjector) generatedComponent();
      injector.injectScratchCardPayRechargeFragment((ScratchCardPayRechargeFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new ComponentContextWrapper over the parent inflater is created per call; contextWrapper
    // is not used.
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
    // On re-attach the first wrapper remains; the check above requires it to unwrap to this same
    // activity.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ScratchCardPayRechargeFragmentInjector injector =
          (ScratchCardPayRechargeFragmentInjector) generatedComponent();
      injector.injectScratchCardPayRechargeFragment((ScratchCardPayRechargeFragment) this);
    }
  }
}
