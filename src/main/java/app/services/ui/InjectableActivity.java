/*
 * Activity base that supplies a lazily built dependency component and ties a retained holder's
 * creation extras to its own lifetime. The constructor registers
 * ServiceActivitiesInjectionListener. generatedComponent goes through the single
 * ActivityComponentManager from getComponentManager. onCreate fills the holder's extras, and
 * onDestroy clears them. The default ViewModel factory is passed through ViewModelFactoryHelper.
 */
package app.services.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.account.ui.ServiceActivitiesInjectionListener;
import app.injection2.BaseActivity;
import app.viewmodel.ViewModelFactoryHelper;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.ActivityComponentManager;
import retained.RetainedComponentHolder;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Not read or written in this class.
     */
    public boolean injected = false;
    public RetainedComponentHolder savedStateHandleHolder;

    public InjectableActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        this.addOnContextAvailableListener(new ServiceActivitiesInjectionListener(this, 3));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field builds one manager even if several threads
        // ask at once.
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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application itself implements
        // GeneratedComponentManager. Otherwise savedStateHandleHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().retainedComponentHolder();
            // Extras are assigned only when the holder reports it needs them.
            if (savedStateHandleHolder.needsExtras()) {
                savedStateHandleHolder.extras =
                        (MutableCreationExtras) getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder. Clearing extras stops the holder keeping this
        // activity's creation extras after destruction.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }
}
