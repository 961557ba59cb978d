package app.recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.recharge.ScratchCardPayRechargeFragment;

import app.features.observe.BaseViewModel;
import app.features.observe.ViewBindingFragment;

/**
 * Base for ScratchCardPayRechargeFragment only; the casts in onAttach throw ClassCastException for
 * any other subclass.
 */
public abstract class HiltScratchCardPayRechargeFragment<VB extends W1.a_2, V extends BaseViewModel> extends
    ViewBindingFragment<VB, V> implements ob.b_2 {
  /**
   * Volatile so d() can check without locking yet never read a half-constructed object; the lock
   * stops duplicates.
   */
  public volatile lb.e_2 componentManager;

  public lb.g_2 contextWrapper;

  public boolean disableGetContextFix;

  public final Object componentLock = new Object();

  @Override
  public final Object d() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new lb.e_2(this);
        }
      }
    }
    return componentManager.d();
  }

  /**
   * Idempotent: the wrapper and flag are fixed from the first attached context and never rebuilt.
   */
  public final void initializeComponentContext() {
    if(contextWrapper == null) {
      contextWrapper =
          new lb.g_2(super.getContext(), this);
      disableGetContextFix = ib.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without the flag, an unattached fragment reports null rather than its previous wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return kb.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads may reach here; setting the flag first means one injection attempt,
    // even on failure.
    if (!injected) {
      injected = true;
      ScratchCardPayRechargeFragmentInjector injector =
          (ScratchCardPayRechargeFragmentInjector) d();
      injector.injectScratchCardPayRechargeFragment((ScratchCardPayRechargeFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // The superclass inflater is cloned around a fresh wrapper, so inflated views see the wrapped
    // context.
    return superInflater.cloneInContext(
        new lb.g_2(superInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // A wrapper created on an earlier attach must unwrap to this same activity.
    Z4.e_2.i(
        contextWrapper == null
            || lb.e_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ScratchCardPayRechargeFragmentInjector injector =
          (ScratchCardPayRechargeFragmentInjector) d();
      injector.injectScratchCardPayRechargeFragment((ScratchCardPayRechargeFragment) this);
    }
  }
}
