/*
 * Base activity that lazily creates one ActivityComponentManager per instance and exposes its
 * generated component. On create, it links the manager's retained holder to the activity's default
 * view-model creation extras, and on destroy it drops that link. View-model factories are wrapped
 * through ViewModelFactoryHelper. A listener registered in the constructor runs once a context is
 * available.
 */
package app.injection;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.FeatureInjectorDispatcher;
import app.injection2.BaseActivity;
import app.viewmodel.ViewModelFactoryHelper;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import dagger.hilt.internal.GeneratedComponentManager;

import retained.RetainedComponentHolder;

import viewmodel.ActivityComponentManager;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManagerInstance;
    public RetainedComponentHolder creationExtrasHolder;
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new FeatureInjectorDispatcher(this, 3));
    }

    /**
     * Double-checked locking on the volatile field makes concurrent callers share a single
     * manager.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is skipped unless the application is a GeneratedComponentManager, which leaves
        // creationExtrasHolder null; onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager) {
            creationExtrasHolder = componentManager().getRetainedHolder();
            if (creationExtrasHolder.needsExtras()) creationExtrasHolder.extras = (MutableCreationExtras) getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the extras keeps the retained holder from referencing the destroyed activity's
        // extras.
        if (creationExtrasHolder != null) {
            creationExtrasHolder.extras = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return ViewModelFactoryHelper.wrapActivityFactory(this, super.getViewModelFactory());
    }

}
