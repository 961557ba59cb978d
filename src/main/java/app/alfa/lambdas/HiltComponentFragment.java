/*
 * Base fragment for ShopAppsFragment that injects it once, through ShopAppsFragmentInjector, on
 * its first attach. Each onAttach overload ensures the ComponentContextWrapper exists, then
 * fetches the component from a ComponentManager created lazily under componentLock and injects,
 * guarded by the injected flag. getContext hands out the cached wrapper, while onGetLayoutInflater
 * clones the inflater with a new wrapper on every call, and the default ViewModel factory is
 * wrapped through ViewModelFactoryHelper.
 */
package app.alfa.lambdas;

import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import contexts.ContextHelper;
import app.features.observe.BaseViewModel;
import navigation.NavigationHelper;
import app.features.observe.ViewBindingFragment;
import app.viewmodel.ViewModelFactoryHelper;
import viewmodel.ComponentContextWrapper;
import viewmodel.ComponentManager;

public abstract class HiltComponentFragment<VB extends ViewBinding, V extends BaseViewModel> extends ViewBindingFragment<VB, V> implements GeneratedComponentManager {
    public ComponentContextWrapper contextWrapper;
    /**
     * Set together with the wrapper and never recomputed, so it reflects the base context seen on
     * the first wrapper build.
     */
    public boolean contextReady;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    public final void ensureContextWrapper() {
        // Guarded by a null check, so the wrapper built on first use survives later attaches
        // unchanged.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextReady = ContextHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object obj = this.componentLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    ComponentManager componentManager;
                    componentManager = new ComponentManager(this);
                    this.componentManager = componentManager;
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity; otherwise the
        // check receives false with the retained-fragment message.
        NavigationHelper.checkState(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ShopAppsFragmentInjector) generatedComponent()).injectShopAppsFragment((ShopAppsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ShopAppsFragmentInjector) generatedComponent()).injectShopAppsFragment((ShopAppsFragment) this);
        }
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.forFragment(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is null and the flag from the first wrapper
        // build is false; otherwise it returns the cached wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
