package app.troubleshooting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.FeatureInjectorDispatcher;
import dagger.hilt.internal.GeneratedComponentManager;
import app.injection2.BaseActivity;
import retained.RetainedComponentHolder;
import app.viewmodel.ViewModelFactoryHelper;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import viewmodel.ActivityComponentManager;

/**
 * Hilt-style base of the troubleshooting screen: builds one component manager per activity, on first
 * use. It gives the retained holder the view model creation extras from onCreate until onDestroy.
 */
public abstract class TroubleshootingHiltBase extends BaseActivity implements GeneratedComponentManager
{
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public RetainedComponentHolder savedStateHolder;
    public boolean injected;
    
    public TroubleshootingHiltBase() {
        this.componentLock = new Object();
        this.injected = false;
        // Index 1 selects the TroubleshootingHiltBase case of the dispatcher.
        this.addOnContextAvailableListener(new FeatureInjectorDispatcher(this, 1));
    }
    
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets other threads see the manager only once
        // it is fully built.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // If the application is not a GeneratedComponentManager, no holder is fetched and
        // savedStateHolder stays null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            final RetainedComponentHolder holder = this.getComponentManager().getRetainedHolder();
            this.savedStateHolder = holder;
            if (holder.needsExtras()) {
                this.savedStateHolder.extras = (MutableCreationExtras)this.getDefaultViewModelCreationExtras();
            }
        }
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        final RetainedComponentHolder savedStateHolder = this.savedStateHolder;
        if (savedStateHolder != null) {
            // The holder keeps no extras after destroy. The null check covers the case where
            // onCreate never set a holder.
            savedStateHolder.extras = null;
        }
    }
}
