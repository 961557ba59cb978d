/*
 * Base for the view-binding device settings fragment that connects it to a fragment-level Hilt
 * component. Attaching wraps the host context once and injects the fragment through
 * DeviceSettingsInjector, using a component manager that is created lazily. The same wrapper is
 * returned by getContext and is used to clone the layout inflater. View models are created through
 * the Hilt-aware factory helper.
 */
package app.settings2;

import databinding.DeviceSettingsBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import contexts.ContextHelper;
import app.viewmodel.ViewModelFactoryHelper;
import viewmodel.ComponentContextWrapper;
import viewmodel.ComponentManager;
import screens.DeviceSettingsViewModel;
import app.features.observe.ViewBindingMenuFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.settings.DeviceSettingsFragment;

public abstract class HiltDeviceSettingsFragment extends ViewBindingMenuFragment<DeviceSettingsBinding, DeviceSettingsViewModel>
    implements GeneratedComponentManager {

  /**
   * Lock used only while componentManager is still null.
   */
  public final Object componentLock = new Object();

  public volatile ComponentManager componentManager;
  public ComponentContextWrapper hiltContext;
  public boolean contextInjected;

  /**
   * A boolean that tracks whether the fragment's Hilt component has been injected.
   */
  public boolean injected = false;

  /**
   * Lazily creates the component manager.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked: a second thread that was waiting on the lock finds the manager already set
    // and reuses it.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a second attach to a different activity. The first attach always passes this check,
    // because hiltContext is null until initializeContext runs below.
    Preconditions.checkState(
        hiltContext == null || ComponentManager.findActivity(hiltContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeContext();
    // Guards against injecting twice when both onAttach overloads fire for the same attach.
    if (!injected) {
      injected = true;
      ((DeviceSettingsInjector) generatedComponent())
          .inject((DeviceSettingsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      ((DeviceSettingsInjector) generatedComponent())
          .inject((DeviceSettingsFragment) this);
    }
  }

  /**
   * Only the first call captures the base context; the wrapper then persists across later calls.
   */
  public final void initializeContext() {
    if (hiltContext == null) {
      hiltContext = new ComponentContextWrapper(super.getContext(), this);
      contextInjected = ContextHelper.keepsContext(super.getContext());
    }
  }

  /**
   * Lazily set the {@link ComponentContextWrapper} instance backing the {@link #getContext()}
   * returned by this fragment.
   */
  @Override
  public final Context getContext() {
    // Returns null only while no base context exists and contextInjected is false; otherwise the
    // wrapper is created if needed and returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initializeContext();
    return hiltContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper bound to this fragment, so lookups made from them reach
    // its component.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactoryHelper.forFragment(this,
        super.getDefaultViewModelProviderFactory());
  }
}
