package app.recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.recharge.PayMyBillFragment;

import app.features.observe.ViewBindingFragment;
import app.features.observe.BaseViewModel;

/**
 * Base for PayMyBillFragment only; the onAttach casts throw ClassCastException for any other
 * subclass.
 */
public abstract class HiltPayMyBillFragment<VB extends W1.a_2, V extends BaseViewModel> extends ViewBindingFragment<VB, V>
    implements ob.b_2 {
  /**
   * Double-checked creation in d(): volatile publishes a complete instance and the lock prevents a
   * second one.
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
   * No-op after the first call, so a later context never replaces the wrapper.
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
    // With the flag off, no context while detached; the old wrapper is not returned.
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
    // Injection happens at most once; the flag is set first, so an exception is not followed by a
    // retry.
    if (!injected) {
      injected = true;
      PayMyBillFragmentInjector injector =
          (PayMyBillFragmentInjector) d();
      injector.injectPayMyBillFragment((PayMyBillFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper per call, so inflated views get the wrapped context.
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
      PayMyBillFragmentInjector injector =
          (PayMyBillFragmentInjector) d();
      injector.injectPayMyBillFragment((PayMyBillFragment) this);
    }
  }
}
