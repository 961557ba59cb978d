/*
 * Base for the profile-information fragment that wires it into Hilt's generated components. It
 * wraps the host context in a ComponentContextWrapper, builds a ComponentManager lazily, and
 * injects the concrete fragment the first time it attaches. Both onAttach overloads run the same
 * steps: ensure the wrapper exists, then cast the generated component to the injector interface
 * and inject. getContext and the layout inflater both supply a wrapper, so lookups and inflated
 * views use the component-aware context.
 */
package app.authflow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.features.observe.BaseViewModel;
import app.features.observe.ViewBindingFragment;
import app.viewmodel.ViewModelFactoryHelper;
import viewmodel.ComponentContextWrapper;
import viewmodel.ComponentManager;
import contexts.ContextHelper;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import navigation.NavigationHelper;

import com.selnenia.alfa.features.authentication.ProfileInformationFragment;

public abstract class ProfileInformationFragmentBase<VB extends ViewBinding,V extends BaseViewModel> extends ViewBindingFragment<VB, V> implements GeneratedComponentManager {
    public ComponentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean isHiltContext;

    /**
     * Builds the wrapper only once, from the host context at that point. isHiltContext is set at
     * the same time, so a true value implies the wrapper is already there.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            isHiltContext = ContextHelper.isHiltWrapper(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field, so just one ComponentManager is created
        // even if threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and the first wrapped context was not a Hilt wrapper. In
        // the other detached case, the cached wrapper is still returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so the helper's factory decides first and falls back to the
        // framework one.
        return ViewModelFactoryHelper.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag is set before injecting, so a repeated attach skips injection. The cast throws
        // ClassCastException unless this is a ProfileInformationFragment.
        if (!injected) {
            injected = true;
            ((ProfileInformationFragmentInjector) generatedComponent()).injectProfileInformationFragment((ProfileInformationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater makes views inflated here see a component-aware context instead of
        // the bare activity.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper already exists around a different activity, meaning this instance is
        // being reattached to a second host.
        NavigationHelper.checkState(componentContext == null ||
                        ComponentManager.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ProfileInformationFragmentInjector) generatedComponent()).injectProfileInformationFragment((ProfileInformationFragment) this);
        }
    }
}
