/*
 * Menu-capable view-binding fragment base for the support screen. It replaces its context with a
 * ComponentContextWrapper, creates its ComponentManager on first use and injects itself once
 * through SupportFragmentInjector as a SupportFragment. Each onAttach overload ensures the wrapper
 * exists before asking generatedComponent() for the injector. The Activity overload also checks
 * that it is not being attached to a different activity from the one wrapped. onGetLayoutInflater
 * and the default ViewModel factory go through a new wrapper and
 * ViewModelFactoryHelper.forFragment.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import navigation.NavigationHelper;
import dagger.hilt.internal.GeneratedComponentManager;
import contexts.ContextHelper;
import app.features.observe.AppViewModel;
import app.features.observe.ViewBindingMenuFragment;
import app.viewmodel.ViewModelFactoryHelper;
import com.selnenia.alfa.features.support.SupportFragment;
import viewmodel.ComponentContextWrapper;
import viewmodel.ComponentManager;

public abstract class SupportHiltFragment<VB extends ViewBinding, V extends AppViewModel> extends ViewBindingMenuFragment<VB, V> implements GeneratedComponentManager
{
    /**
     * Taken from ContextHelper.allowsDetachedContext when the wrapper is first made; lets
     * getContext() return the wrapper even without a base context.
     */
    public boolean hasHiltContext;
    public volatile ComponentManager fragmentComponentManager;
    /**
     * Made once by ensureComponentManager and then reused, so it stays tied to the first context
     * seen.
     */
    public ComponentContextWrapper componentManager;
    public final Object componentLock;
    public boolean injected;
    /** Opens the brochure and the expert chat; set by the injector. */
    public app.injection2.SessionExpiryHandler presenter;
    
    public SupportHiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new ComponentContextWrapper(super.getContext(), this);
            this.hasHiltContext = ContextHelper.allowsDetachedContext(super.getContext());
        }
    }
    
    @Override
    public final Context getContext() {
        // Yields null only before or after attachment, when the base context is missing, if
        // detached use was not allowed when the wrapper was built.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        this.ensureComponentManager();
        return (Context)this.componentManager;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.forFragment(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(final Context componentContext) {
        super.onAttach(componentContext);
        this.ensureComponentManager();
        // Testing and setting this flag first limits injection to one call per fragment instance,
        // even if both overloads run.
        if (!this.injected) {
            this.injected = true;
            ((SupportFragmentInjector)this.generatedComponent()).injectSupportFragment((SupportFragment)this);
        }
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ComponentContextWrapper componentManager = this.componentManager;
        boolean contextMatches = true;
        // False only when a wrapper already exists and its activity is not the same object as the
        // one attaching now.
        if (componentManager != null && ComponentManager.findActivity(componentManager) != activity) {
            contextMatches = false;
        }
        NavigationHelper.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((SupportFragmentInjector)this.generatedComponent()).injectSupportFragment((SupportFragment)this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Creates a separate wrapper for each inflater, so views inflated here see this fragment's
        // wrapper rather than the plain activity context.
        return onGetLayoutInflater.cloneInContext((Context)new ComponentContextWrapper(onGetLayoutInflater, this));
    }
    
    @Override
    public final Object generatedComponent() {
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }
}
