package app.recharge.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.FeatureInjectorDispatcher;
import app.injection2.BaseActivity;

/**
 * Builds its manager lazily; the ViewModel holder is only set up when the application implements
 * ob.b_2.
 */
public abstract class HiltComponentActivity
    extends BaseActivity
    implements ob.b_2 {
  public volatile lb.a_2 componentManager;

  public Ga.c_2 creationExtrasHolder;

  public final Object componentLock = new Object();

  /**
   * Runs before any lifecycle callback, so the dispatcher is in place by onCreate.
   */
  public HiltComponentActivity() {
    q(new FeatureInjectorDispatcher(this, 5));
  }
  /** Returns the generated activity component manager. */
  public final lb.a_2 getComponentManager() {
    // Double-checked with a volatile field: one manager per activity, no locking once set.
    if (componentManager == null) {
      synchronized (componentLock) {
        if(componentManager == null) {
          componentManager = new lb.a_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public final ViewModelProvider.Factory r() {
    return kb.a_2.a(this, super.r());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // When the application is not an ob.b_2, creationExtrasHolder stays null.
    if (getApplication() instanceof ob.b_2) {
      Ga.c_2 retainedComponentHolder = getComponentManager()
          .b();
      this.creationExtrasHolder = retainedComponentHolder;
      if (retainedComponentHolder.c()) {
        this.creationExtrasHolder.a = (q0.b_2) getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    Ga.c_2 retainedComponentHolder = this.creationExtrasHolder;
    // Null if onCreate skipped setup; clearing a drops the extras after destroy.
    if (retainedComponentHolder != null) {
      retainedComponentHolder.a = null;
    }
  }

  public boolean injected = false;
}
