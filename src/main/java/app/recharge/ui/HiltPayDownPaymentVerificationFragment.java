/*
 * Base class that connects a PayDownPaymentVerificationFragment to its dependency component. On
 * attach it wraps the host context in a ComponentContextWrapper. It then casts the lazily created
 * component to PayDownPaymentVerificationFragmentInjector and injects this fragment, once per
 * instance, guarded by the injected flag. getContext serves that wrapper, onGetLayoutInflater
 * clones inflaters into new wrappers, and the default ViewModel factory is passed through
 * ViewModelFactoryHelper. The subclass must be a PayDownPaymentVerificationFragment for the casts
 * to succeed.
 */
package app.recharge.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.recharge.PayDownPaymentVerificationFragment;

import app.features.observe.ViewBindingFragment;
import app.features.observe.BaseViewModel;

public abstract class HiltPayDownPaymentVerificationFragment<VB extends androidx.viewbinding.ViewBinding, V extends BaseViewModel> extends ViewBindingFragment<VB, V>
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so that the first null check in generatedComponent, made without the lock, sees a
   * complete manager.
   */
  public volatile viewmodel.ComponentManager componentManager;

  /**
   * Lives from the first attach onward; nothing in this class sets it back to null.
   */
  public viewmodel.ComponentContextWrapper contextWrapper;

  /**
   * Assigned only beside contextWrapper's creation, so a true value means the wrapper is present.
   */
  public boolean disableGetContextFix;

  public final Object componentLock = new Object();

  /**
   * Lazy creation with a second check under componentLock, so concurrent first calls share one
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
      // Taken from the host context at the moment the wrapper is built and not recomputed
      // afterwards.
      disableGetContextFix = contexts.ContextHelper.isContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: if the host context is null, a false flag gives null, and a true flag gives the
    // wrapper created earlier at attach.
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
      // Marked before injecting, so a thrown injection is never retried and the second onAttach
      // overload to run skips injection.
      injected = true;
      PayDownPaymentVerificationFragmentInjector injector =
          (PayDownPaymentVerificationFragmentInjector) generatedComponent();
      injector.injectPayDownPaymentVerificationFragment((PayDownPaymentVerificationFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the parent inflater in a brand-new ComponentContextWrapper on every call rather than
    // the cached contextWrapper.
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
    // After the first attach this is a no-op, so the original wrapper stays; the check above
    // verifies it matches this activity.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PayDownPaymentVerificationFragmentInjector injector =
          (PayDownPaymentVerificationFragmentInjector) generatedComponent();
      injector.injectPayDownPaymentVerificationFragment((PayDownPaymentVerificationFragment) this);
    }
  }
}
