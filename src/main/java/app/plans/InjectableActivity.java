/*
 * Gives an activity built on BaseActivity a lazily created ActivityComponentManager, exposed
 * through generatedComponent, and ties it to ViewModel creation extras. The constructor registers
 * a ServiceActivitiesInjectionListener to run when a context becomes available. onCreate then
 * fetches the retained holder and may store the default creation extras in it, and onDestroy
 * clears them again. componentManager is the only route to the manager, so all callers share one
 * instance.
 */
package app.plans;

import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;

import app.account.ui.ServiceActivitiesInjectionListener;
import app.injection2.BaseActivity;
import app.viewmodel.ViewModelFactoryHelper;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import dagger.hilt.internal.GeneratedComponentManager;
import retained.RetainedComponentHolder;
import viewmodel.ActivityComponentManager;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    public RetainedComponentHolder creationExtrasHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ServiceActivitiesInjectionListener(this, 2));
    }

    public final ActivityComponentManager componentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The retained holder is fetched only when the application itself implements
        // GeneratedComponentManager; otherwise creationExtrasHolder stays null and onDestroy skips
        // the clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.creationExtrasHolder = componentManager().getRetainedHolder();
            if (this.creationExtrasHolder.needsExtras()) {
                this.creationExtrasHolder.extras = (MutableCreationExtras) getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        RetainedComponentHolder retainedComponentHolder = this.creationExtrasHolder;
        if (retainedComponentHolder != null) {
            // Dropping the extras reference when the activity is destroyed means the retained
            // holder no longer points at this activity's creation extras.
            retainedComponentHolder.extras = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
