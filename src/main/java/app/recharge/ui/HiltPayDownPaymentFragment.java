package app.recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.recharge.PayDownPaymentFragment;

import app.features.observe.ViewBindingFragment;
import app.features.observe.BaseViewModel;

/**
 * Base for PayDownPaymentFragment only; any other subclass fails the cast in onAttach with
 * ClassCastException.
 */
public abstract class HiltPayDownPaymentFragment<VB extends W1.a_2, V extends BaseViewModel> extends
    ViewBindingFragment<VB, V> implements ob.b_2 {
  /**
   * Volatile plus the lock in d(): one instance is built, and readers outside the lock see it
   * fully constructed.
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
   * Only the first call does anything, so the wrapper keeps the context of the first attach.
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
    // With the flag off, a detached fragment returns null here instead of its stale wrapper.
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
    // Guards against double injection when both attach overloads run; set first, so a failing call
    // is not retried.
    if (!injected) {
      injected = true;
      PayDownPaymentFragmentInjector injector =
          (PayDownPaymentFragmentInjector) d();
      injector.injectPayDownPaymentFragment((PayDownPaymentFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflation gets a newly wrapped clone, leaving the superclass inflater untouched.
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
      PayDownPaymentFragmentInjector injector =
          (PayDownPaymentFragmentInjector) d();
      injector.injectPayDownPaymentFragment((PayDownPaymentFragment) this);
    }
  }
}
