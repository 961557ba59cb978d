/*
 * Base activity that owns the activity-level Hilt component and routes it into view-model
 * creation. The component manager is built once, on first use, and generatedComponent, the default
 * view-model factory and onCreate all share it. In onCreate, when the application is itself a
 * component manager, the retained holder receives this activity's default creation extras.
 * onDestroy clears those extras again, so the pairing relies on onCreate having run first.
 */
package app.settings2;

import app.injection2.BaseActivity;
import app.account.ui.SettingsActivitiesInjectionListener;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import app.viewmodel.ViewModelFactoryHelper;
import viewmodel.ActivityComponentManager;
import retained.RetainedComponentHolder;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class HiltBaseActivity extends BaseActivity implements GeneratedComponentManager {

  public final Object componentLock = new Object();
  public volatile ActivityComponentManager componentManager;

  public boolean injected = false;

  public HiltBaseActivity() {
    // Registers the injection listener at construction, so it runs once the activity's context
    // becomes available.
    addOnContextAvailableListener(new SettingsActivitiesInjectionListener(this, 4));
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under componentLock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models asked for by this activity are built through the
    // Hilt-aware helper.
    return ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
  }

  public RetainedComponentHolder viewModelHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHolder = getActivityComponentManager().getRetainedHolder();
      // Extras are copied only when the holder reports it needs them; otherwise the holder's
      // extras field is left as it was.
      if (viewModelHolder.needsExtras())
        viewModelHolder.extras = (MutableCreationExtras) getDefaultViewModelCreationExtras();
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The holder is still null when onCreate skipped it because the application was not a
    // component manager.
    if (viewModelHolder != null)
      viewModelHolder.extras = null;
  }
}
