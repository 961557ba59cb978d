/*
 * Gives a view-binding fragment its own dependency component and a wrapped context, plus two
 * screen helpers. On attach, initComponentContext wraps the host context once, and
 * generatedComponent lazily builds a single ComponentManager. That component injects the fragment
 * at most once through ServiceBundlesInjector. getContext and onGetLayoutInflater hand out the
 * wrapper, and ViewModelFactoryHelper wraps the default ViewModel factory. setupContent applies
 * the action-bar margin, and hideActionReferenceDialog closes the progress dialog before
 * navigating to PIN confirmation. Subclasses must be ServiceBundlesFragment, or the injection cast
 * throws ClassCastException.
 */
package app.services.ui;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import app.features.observe.BaseViewModel;
import app.features.observe.ViewBindingFragment;
import app.viewmodel.ViewModelFactoryHelper;
import com.selnenia.alfa.features.services.ServiceBundlesFragment;
import contexts.ContextHelper;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.ComponentContextWrapper;
import viewmodel.ComponentManager;
import navigation.NavigationHelper;

public abstract class ServiceBundlesHiltFragment<VB extends ViewBinding, V extends BaseViewModel>
        extends ViewBindingFragment<VB, V> implements GeneratedComponentManager {

    /**
     * Created on the first initComponentContext call and reused by getContext afterwards.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Set together with componentContext and never cleared. Once true, getContext keeps returning
     * the wrapper even when the base context is null.
     */
    public boolean isHiltContext;
    /**
     * volatile for the double-checked locking in generatedComponent.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before injecting, so both onAttach overloads together inject at most once.
     */
    public boolean injected = false;

    /**
     * Only the first call, with componentContext still null, builds the wrapper. Later calls keep
     * it unchanged.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = new ComponentContextWrapper(base, this);
            isHiltContext = ContextHelper.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Second null check under the lock keeps concurrent first calls from building two
        // managers.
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
        // Null before the first attach, because there is no base context and isHiltContext is
        // still false.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            // Skipped when onAttach(Activity), reached from super.onAttach, has already injected.
            injected = true;
            ((ServiceBundlesInjector) generatedComponent()).injectServiceBundles(
                    (ServiceBundlesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a new wrapper on every call, so inflated views carry that
        // wrapper as their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = componentContext;
        // True when no wrapper exists yet, or when the existing wrapper unwraps to this activity.
        // Any other activity makes it false.
        boolean valid = wrapper == null || ComponentManager.unwrap(wrapper) == activity;
        NavigationHelper.checkState(valid,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ServiceBundlesInjector) generatedComponent()).injectServiceBundles(
                    (ServiceBundlesFragment) this);
        }
    }

    /** Puts the screen's content below the action bar, as the other screens' applyActionBarMargin calls do. */
    protected void setupContent(ViewGroup content) {
        applyActionBarMargin(content);
    }

    /** The server sent the PIN for the bundle action (modifyResult): the processing dialog closes and the PIN screen asks for it. */
    protected void hideActionReferenceDialog(int contentId) {
        // The progress dialog is dismissed before navigating, so it does not stay over the next
        // destination.
        dismissProgressDialog();
        // as ServiceBundleHandler opens it: no bundleInfo, no messageToShow (the PIN screen then runs the pending action)
        Bundle args = new Bundle();
        // The key is stored with a null value, so containsKey("bundleInfo") is true while
        // getParcelable returns null.
        args.putParcelable("bundleInfo", null);
        // The controller is looked up from this fragment, and the action id picks the PIN
        // confirmation destination with these arguments.
        NavigationHelper.findNavController(this).navigate(com.selnenia.alfa.R.id.action_to_service_pin_confirmation, args);
    }
}
