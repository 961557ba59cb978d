/*
 * Puts the inbox screen into the component: the context and the layout inflater are wrapped so
 * views reach the component, the component manager is made lazily under a lock, and members are
 * injected on the first attach. Both onAttach overloads and getContext build the wrapper before
 * anything uses it.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.features.observe.AppViewModel;
import app.features.observe.ViewBindingMenuFragment;
import app.viewmodel.ViewModelFactoryHelper;
import navigation.NavigationHelper;
import com.selnenia.alfa.R;
import com.selnenia.alfa.features.notifications.NotificationsFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import contexts.ContextHelper;
import viewmodel.ComponentContextWrapper;
import viewmodel.ComponentManager;

/**
 * Base of the notifications screen, like PlansListBaseFragment: wraps its context for the
 * component and injects itself once, on the first attach (only NotificationsFragment may extend
 * it, because of the cast). The view model comes from createViewModel.
 */
public abstract class NotificationsBaseFragment<VB extends ViewBinding, V extends AppViewModel>
        extends ViewBindingMenuFragment<VB, V> implements GeneratedComponentManager {

    /**
     * Built on the first ensureComponentManager call and never reset, so later attaches keep the
     * first wrapper.
     */
    public ComponentContextWrapper wrappedContext;
    public boolean contextReady;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /** The screen's view model, or null while it cannot be had (no activity). */
    public abstract V createViewModel();

    @Override
    public V getViewModel() {
        // Nothing is cached here: each call asks createViewModel again.
        return createViewModel();
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_notifications;
    }

    public final void ensureComponentManager() {
        if (wrappedContext == null) {
            wrappedContext = new ComponentContextWrapper(super.getContext(), this);
            // Fixed by the first context seen; when true, getContext keeps returning the wrapper
            // after the base context is gone.
            contextReady = ContextHelper.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return wrappedContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A later attach must reach the same activity the stored wrapper was built for, so a
        // retained fragment moved to another activity fails here.
        NavigationHelper.checkState(wrappedContext == null || ComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    private void inject() {
        // super.onAttach(Context) can itself call onAttach(Activity), so both paths reach this
        // method; the flag keeps injection to one run per instance.
        if (!injected) {
            injected = true;
            ((NotificationsFragmentInjector) generatedComponent()).inject((NotificationsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked on the volatile field, so threads racing on the first call share one
        // manager.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context that wraps the inflater's, which
        // gives them the component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
