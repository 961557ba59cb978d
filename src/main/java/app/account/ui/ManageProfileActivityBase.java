/*
 * Activity base class that lazily creates an ActivityComponentManager and uses it for components
 * and view-model setup. The constructor registers a SettingsActivitiesInjectionListener with index
 * 0. When a context is available, that branch casts the host to this class and injects once,
 * guarded by injected. In onCreate the retained holder is given the default view-model creation
 * extras when it asks for them, and onDestroy drops them, so they never outlive this activity
 * instance.
 */
package app.account.ui;

import android.os.Bundle;

import app.injection2.BaseActivity;

public abstract class ManageProfileActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unsynchronized first null check in getComponentManager sees a manager only
     * after it is fully constructed.
     */
    public volatile viewmodel.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public retained.RetainedComponentHolder extrasHolder;
    /**
     * Touched only by SettingsActivitiesInjectionListener, which sets it before injecting so a
     * repeated context callback does nothing.
     */
    public boolean injected = false;

    public ManageProfileActivityBase() {
        // Injection runs once a context is available.
        addOnContextAvailableListener(new SettingsActivitiesInjectionListener(this, 0));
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
        // ViewModelFactoryHelper receives this activity and the superclass factory and decides the
        // factory actually used.
        return app.viewmodel.ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The assignment sits inside the condition, so extrasHolder stays null unless the
        // application implements dagger.hilt.internal.GeneratedComponentManager<Object>.
        if ((getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) && (this.extrasHolder = getComponentManager().getRetainedHolder()).needsExtras()) {
            this.extrasHolder.extras = (androidx.lifecycle.viewmodel.MutableCreationExtras) getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null if onCreate never assigned the holder, so clearing extras is skipped then.
        retained.RetainedComponentHolder retainedComponentHolder = this.extrasHolder;
        if (retainedComponentHolder != null) {
            retainedComponentHolder.extras = null;
        }
    }
}
