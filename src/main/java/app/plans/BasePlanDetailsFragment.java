/*
 * Injection base for the plan details screen, built on ViewBindingMenuFragment with a ViewBinding
 * type and an AppViewModel type. A ComponentContextWrapper is created around the base context on
 * first need and is shared by getContext and both onAttach overloads. The ComponentManager behind
 * generatedComponent is built lazily under a lock. On attach, the component is cast to
 * PlanDetailsInjector and injectPlanDetails is called once with this fragment. The ViewModel
 * factory and the layout inflater are both routed through the component-aware helpers.
 */
package app.plans;

import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.features.observe.AppViewModel;
import app.features.observe.ViewBindingMenuFragment;
import app.viewmodel.ViewModelFactoryHelper;
import androidx.viewbinding.ViewBinding;
import com.selnenia.alfa.features.plans.PlanDetailsFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import contexts.ContextHelper;
import navigation.NavigationHelper;
import viewmodel.ComponentContextWrapper;
import viewmodel.ComponentManager;

public abstract class BasePlanDetailsFragment<VB extends ViewBinding, V extends AppViewModel>
        extends ViewBindingMenuFragment<VB, V> implements GeneratedComponentManager {

    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public ComponentContextWrapper componentContextWrapper;
    public boolean hasContextWrapper;
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.hasContextWrapper = ContextHelper.isContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the first null test skips the lock once the manager exists, and the
     * second stops two threads that both saw null from each building a manager.
     */
    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }
        ensureComponentManager();
        return this.componentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Injection goes through injectPlanDetails on PlanDetailsInjector, and this instance must
        // be a PlanDetailsFragment or the cast fails; the flag rules out a second call.
        if (!this.injected) {
            this.injected = true;
            ((PlanDetailsInjector) generatedComponent()).injectPlanDetails((PlanDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater with a new wrapper around it, so the views it inflates get
        // a component-aware context; the fragment's stored wrapper is not reused here.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContextWrapper = this.componentContextWrapper;
        NavigationHelper.checkState(componentContextWrapper == null || ComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((PlanDetailsInjector) generatedComponent()).injectPlanDetails((PlanDetailsFragment) this);
        }
    }

}
