package app.offers;

import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;

import dagger.hilt.internal.GeneratedComponentManager;
import app.alfa.lambdas.ActivityInjectionCallback;
import app.injection2.BaseActivity;
import retained.RetainedComponentHolder;
import app.viewmodel.ViewModelFactoryHelper;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import viewmodel.ActivityComponentManager;

/**
 * Hilt-style base of the offers screen: builds its component manager on first use, so that the
 * offer details fragment it hosts is injected, and marks the activity injected once its context is available.
 */
public abstract class HiltOffersActivity extends BaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public RetainedComponentHolder retainedHolder;

    public HiltOffersActivity() {
        // Any kind above 4 routes the context-available callback to the offers screen's one-time injection.
        addOnContextAvailableListener(new ActivityInjectionCallback(this, 5));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on componentLock; the volatile field publishes the manager to
        // other threads fully built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        RetainedComponentHolder retainedComponentHolder = this.retainedHolder;
        if (retainedComponentHolder != null) {
            // Drops the creation extras from the retained holder once this activity is destroyed.
            retainedComponentHolder.extras = null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only applications that provide a generated component get a retained holder; others skip
        // this block.
        if (getApplication() instanceof GeneratedComponentManager) {
            RetainedComponentHolder holder = getComponentManager().getRetainedHolder();
            this.retainedHolder = holder;
            // Extras are stored only when the holder reports it still needs them.
            if (holder.needsExtras()) {
                this.retainedHolder.extras = (MutableCreationExtras) getDefaultViewModelCreationExtras();
            }
        }
    }
}
