/*
 * Activity base class that lazily builds an ActivityComponentManager and routes view-model
 * creation through it. The constructor registers a ServiceActivitiesInjectionListener with index
 * 0. When a context becomes available, that listener casts the host back to this class, sets
 * injected and fetches generatedComponent. During onCreate the retained holder receives the
 * default view-model creation extras if it reports needing them, and onDestroy clears them, so the
 * holder keeps extras only between those two callbacks.
 */
package app.account.ui;

import android.os.Bundle;

import app.injection2.BaseActivity;

public abstract class DeleteMyAccountActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked locking in getComponentManager lets other threads see a
     * fully built manager.
     */
    public volatile viewmodel.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public retained.RetainedComponentHolder extrasHolder;
    /**
     * Read and set only by the index-0 branch of ServiceActivitiesInjectionListener, so the
     * listener's injection step runs at most once per instance.
     */
    public boolean injected = false;

    public DeleteMyAccountActivityBase() {
        // Injection runs once a context is available.
        addOnContextAvailableListener(new ServiceActivitiesInjectionListener(this, 0));
    }

    public final viewmodel.ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new viewmodel.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands ViewModelFactoryHelper this activity together with the superclass factory;
        // whatever it returns becomes the default factory.
        return app.viewmodel.ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // extrasHolder is assigned inside the condition, so it stays null unless the application
        // implements dagger.hilt.internal.GeneratedComponentManager<Object>.
        if ((getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) && (this.extrasHolder = getComponentManager().getRetainedHolder()).needsExtras()) {
            this.extrasHolder.extras = (androidx.lifecycle.viewmodel.MutableCreationExtras) getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder, so the check keeps onDestroy from dereferencing
        // it.
        retained.RetainedComponentHolder retainedComponentHolder = this.extrasHolder;
        if (retainedComponentHolder != null) {
            retainedComponentHolder.extras = null;
        }
    }
}
