/*
 * Fragment base class that gives a component-aware context and injects DeleteMyAccountFragment the
 * first time the fragment attaches. Both onAttach overloads build a ComponentContextWrapper around
 * the host context. Then, guarded by injected, they cast generatedComponent to
 * DeleteMyAccountFragmentInjector and pass it this fragment cast to its concrete subclass.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and generatedComponent builds its
 * ComponentManager lazily under componentLock. The Activity overload also checks that a repeat
 * attach targets the activity the existing wrapper was built for.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.features.observe.BaseViewModel;
import app.features.observe.ViewBindingFragment;

import com.selnenia.alfa.features.account.DeleteMyAccountFragment;

public abstract class DeleteMyAccountFragmentBase<VB extends androidx.viewbinding.ViewBinding, V extends BaseViewModel> extends ViewBindingFragment<VB, V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile viewmodel.ComponentManager componentManager;
    /**
     * Set from ContextHelper.isContextFixDisabled when the wrapper is first built and false before
     * then; once true, getContext keeps returning the wrapper after the host context is gone.
     */
    public boolean contextFlag;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public viewmodel.ComponentContextWrapper contextWrapper;

    /**
     * Builds the wrapper only once, from the context present at first attach; later calls keep it,
     * which is why the Activity onAttach compares against it.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new viewmodel.ComponentContextWrapper(super.getContext(), this);
            this.contextFlag = contexts.ContextHelper.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new viewmodel.ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false this returns null. With no host context and the
        // flag true it returns the stored wrapper. Otherwise it returns the wrapper, built on
        // demand.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.ViewModelFactoryHelper.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set before injecting, so a second attach through either overload skips
        // injection even if the first attempt threw.
        if (!injected) {
            injected = true;
            ((DeleteMyAccountFragmentInjector) generatedComponent()).injectDeleteMyAccountFragment((DeleteMyAccountFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater itself in a new ComponentContextWrapper, so views inflated
        // through the clone get a context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(new viewmodel.ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on first attach, with no wrapper yet; otherwise the wrapper, via ComponentManager.findActivity, must
        // match this activity.
        navigation.NavigationHelper.checkState(this.contextWrapper == null || viewmodel.ComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DeleteMyAccountFragmentInjector) generatedComponent()).injectDeleteMyAccountFragment((DeleteMyAccountFragment) this);
        }
    }
}
