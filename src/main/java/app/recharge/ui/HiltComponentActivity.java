/*
 * Activity base that owns a lazily built ActivityComponentManager and exposes that manager's
 * generated component. The constructor registers a FeatureInjectorDispatcher for context
 * availability. onCreate links the manager's retained holder and, when the holder asks for them,
 * fills it with this activity's default creation extras. onDestroy clears those extras again.
 */
package app.recharge.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.FeatureInjectorDispatcher;
import app.injection2.BaseActivity;

/**
 * Builds its manager lazily; the ViewModel holder is only set up when the application implements
 * GeneratedComponentManager.
 */
public abstract class HiltComponentActivity
    extends BaseActivity
    implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked check in getComponentManager sees a fully built manager.
   */
  public volatile viewmodel.ActivityComponentManager componentManager;

  public retained.RetainedComponentHolder creationExtrasHolder;

  public final Object componentLock = new Object();

  public HiltComponentActivity() {
    // Registered in the constructor so it is in place before the activity's context becomes
    // available.
    addOnContextAvailableListener(new FeatureInjectorDispatcher(this, 5));
  }
  /** Returns the generated activity component manager. */
  public final viewmodel.ActivityComponentManager getComponentManager() {
    // The second null check runs under componentLock, so two racing threads cannot each build a
    // manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if(componentManager == null) {
          componentManager = new viewmodel.ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return app.viewmodel.ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // When the application is not an GeneratedComponentManager, creationExtrasHolder stays null.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      retained.RetainedComponentHolder retainedComponentHolder = getComponentManager()
          .getRetainedHolder();
      this.creationExtrasHolder = retainedComponentHolder;
      // The cast requires the default creation extras to be a MutableCreationExtras; otherwise it
      // throws ClassCastException.
      if (retainedComponentHolder.needsExtras()) {
        this.creationExtrasHolder.extras = (androidx.lifecycle.viewmodel.MutableCreationExtras) getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    retained.RetainedComponentHolder retainedComponentHolder = this.creationExtrasHolder;
    // The holder is null when onCreate did not link one, so only a linked holder drops its extras
    // here.
    if (retainedComponentHolder != null) {
      retainedComponentHolder.extras = null;
    }
  }

  public boolean injected = false;
}
