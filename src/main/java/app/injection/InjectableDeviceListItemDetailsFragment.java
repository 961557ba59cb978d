/*
 * Base fragment that injects itself once through DeviceListItemDetailsFragmentInjector and returns
 * a context wrapped with its component. The component manager is made lazily when first needed.
 * initContext wraps the host context once, and both onAttach overloads call it before injecting.
 * getContext, the layout inflater and the default view-model factory all pass through
 * component-aware wrappers.
 */
package app.injection;

import app.features.observe.AppViewModel;
import app.features.observe.ViewBindingMenuFragment;
import app.viewmodel.ViewModelFactoryHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selnenia.alfa.features.devices.DeviceListItemDetailsFragment;

import androidx.viewbinding.ViewBinding;

import navigation.NavigationHelper;

import contexts.ContextHelper;

import dagger.hilt.internal.GeneratedComponentManager;

import viewmodel.ComponentContextWrapper;
import viewmodel.ComponentManager;

public abstract class InjectableDeviceListItemDetailsFragment<VB extends ViewBinding, V extends AppViewModel> extends ViewBindingMenuFragment<VB, V>
        implements GeneratedComponentManager {

    public final Object componentLock = new Object();
    public volatile ComponentManager componentHolder;
    public ComponentContextWrapper componentContext;
    public boolean needsContextFallback;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    /**
     * Acts only while no wrapper exists, so the fallback flag is taken from the first host context
     * and then left unchanged.
     */
    public final void initContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            needsContextFallback = ContextHelper.isFallbackEnabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Until attach, the wrapper and the flag are both unset, so null is returned. Whenever the
        // host context is null afterwards, the flag decides whether the stored wrapper is handed
        // out anyway.
        if (super.getContext() == null && !needsContextFallback) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a first attach, or a repeat attach to the activity the existing wrapper unwraps to,
        // passes this check.
        NavigationHelper.checkState(componentContext == null || ComponentManager.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not" + " be retained.");
        initContext();
        // Setting the flag first means the other onAttach overload or any later attach will not
        // inject a second time. The cast fails unless this is a DeviceListItemDetailsFragment.
        if (!injected) {
            injected = true;
            ((DeviceListItemDetailsFragmentInjector) generatedComponent()).injectDeviceListItemDetailsFragment((DeviceListItemDetailsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((DeviceListItemDetailsFragmentInjector) generatedComponent()).injectDeviceListItemDetailsFragment((DeviceListItemDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
