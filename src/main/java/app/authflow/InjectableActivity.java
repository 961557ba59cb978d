/*
 * Base activity that wires itself into Hilt's generated components. It creates an
 * ActivityComponentManager lazily under a lock, and its constructor registers a
 * ContextAvailableCallback built with this activity and the value 2. In onCreate, when the
 * application provides generated components, it fetches the retained component holder and passes
 * it the default view-model creation extras if the holder needs them. onDestroy clears those
 * extras, so the holder keeps nothing from this instance once it is destroyed.
 */
package app.authflow;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.injection2.BaseActivity;
import app.viewmodel.ViewModelFactoryHelper;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import viewmodel.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import retained.RetainedComponentHolder;
import web.client.ContextAvailableCallback;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public RetainedComponentHolder componentHolder;
    public boolean injected = false;

    public InjectableActivity() {
        // Registered in the constructor so the callback is in place before the context first
        // becomes available.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 2));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field ensures only one manager is created per
        // activity.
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
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the application is not a component manager, componentHolder stays null and onDestroy
        // skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Hand the default creation extras to the retained component holder when it needs them.
            componentHolder = getComponentManager().getRetainedHolder();
            if (componentHolder.needsExtras()) {
                componentHolder.extras =
                        (MutableCreationExtras) getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The retained holder may outlive this activity, so its reference to this activity's
        // extras is dropped here.
        if (componentHolder != null) {
            componentHolder.extras = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
