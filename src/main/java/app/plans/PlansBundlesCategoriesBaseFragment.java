/*
 * Base for the plans bundles categories fragment that injects its dependencies when attached. The
 * fragment's context is wrapped in a ComponentContextWrapper on first need, and each inflater is
 * cloned onto a fresh wrapper. A ComponentManager is built lazily to supply the component. On
 * attach that component is cast to PlansBundlesCategoriesFragmentInjector and injects this
 * instance, so the concrete subclass must be a PlansBundlesCategoriesFragment or the cast throws.
 */
package app.plans;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.features.observe.ViewBindingMenuFragment;
import com.selnenia.alfa.features.plans.PlansBundlesCategoriesFragment;
import contexts.ContextHelper;
import app.viewmodel.ViewModelFactoryHelper;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.ComponentContextWrapper;
import viewmodel.ComponentManager;
import navigation.NavigationHelper;
import androidx.viewbinding.ViewBinding;
import app.features.observe.AppViewModel;

/** Hilt injection host for ViewBindingMenuFragment */
public abstract class PlansBundlesCategoriesBaseFragment<VB extends ViewBinding, V extends AppViewModel> extends ViewBindingMenuFragment<VB, V>
    implements GeneratedComponentManager {

	public ComponentContextWrapper wrappedContext;
	public boolean contextReady;
	/**
	 * Volatile, and written only under componentLock, so the double-checked creation in
	 * generatedComponent hands other threads a fully built manager.
	 */
	public volatile ComponentManager componentManager2;
	public final Object componentLock = new Object();
	/**
	 * Stops a second injection when both onAttach overloads run for the same attach.
	 */
	public boolean injected = false;

	/**
	 * Lazily wraps the fragment's context so that components can be looked up through it.
	 */
	public final void ensureComponentManager() {
		if (wrappedContext == null) {
			wrappedContext = new ComponentContextWrapper(super.getContext(), this);
			// Read once, when the wrapper is first built, and used by getContext to decide whether
			// a fragment without a host context still returns the wrapper.
			contextReady = ContextHelper.isContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Context getContext() {
		// With no host context and contextReady false, this returns null as a detached fragment
		// would. Otherwise it returns the wrapper built from the first context seen, even after
		// the host context is gone.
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
		NavigationHelper.checkState(wrappedContext == null || ComponentManager.findActivity(wrappedContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		if (!injected) {
			injected = true;
			((PlansBundlesCategoriesFragmentInjector)generatedComponent()).inject((PlansBundlesCategoriesFragment)this);
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		if (!injected) {
			injected = true;
			((PlansBundlesCategoriesFragmentInjector)generatedComponent()).inject((PlansBundlesCategoriesFragment)this);
		}
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager2 == null) {
			synchronized (componentLock) {
				if (componentManager2 == null) {
					componentManager2 = new ComponentManager(this);
				}
			}
		}
		return componentManager2.generatedComponent();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
	}
}
