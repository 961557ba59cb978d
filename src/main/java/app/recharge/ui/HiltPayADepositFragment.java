package app.recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.recharge.PayADepositFragment;

import app.features.observe.ViewBindingFragment;
import app.features.observe.BaseViewModel;

/**
 * Base for PayADepositFragment only; the casts in onAttach throw ClassCastException for any other
 * subclass.
 */
public abstract class HiltPayADepositFragment<VB extends W1.a_2, V extends BaseViewModel> extends ViewBindingFragment<VB, V>
    implements ob.b_2 {
  /**
   * Volatile so the double-checked read in d() never sees a half-built instance; the lock keeps it
   * to one.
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
   * Idempotent: the wrapper and flag come from the first attached context and are kept for this
   * fragment's life.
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
    // Before attach, or after detach with the flag off, report no context rather than the old
    // wrapper.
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
    // Both overloads reach this; the flag is set before the call, so injection runs once even if
    // it throws.
    if (!injected) {
      injected = true;
      PayADepositFragmentInjector injector =
          (PayADepositFragmentInjector) d();
      injector.injectPayADepositFragment((PayADepositFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper on every call, so inflated views get the wrapped context.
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
      PayADepositFragmentInjector injector =
          (PayADepositFragmentInjector) d();
      injector.injectPayADepositFragment((PayADepositFragment) this);
    }
  }
}
