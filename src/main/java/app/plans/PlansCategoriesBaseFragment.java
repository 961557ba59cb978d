/*
 * Base for the plans categories fragment that handles its dependency injection. The first time a
 * context is needed, it is wrapped in a ComponentContextWrapper built with this fragment. A
 * ComponentManager, created once under a lock, provides the component that attach casts to
 * PlansCategoriesFragmentInjector. That injector then receives this instance cast to
 * PlansCategoriesFragment, so any other subclass fails at the cast.
 */
package app.plans;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.features.observe.ViewBindingMenuFragment;
import com.selnenia.alfa.features.plans.PlansCategoriesFragment;
import contexts.ContextHelper;
import app.viewmodel.ViewModelFactoryHelper;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.ComponentContextWrapper;
import viewmodel.ComponentManager;
import navigation.NavigationHelper;
import androidx.viewbinding.ViewBinding;
import app.features.observe.AppViewModel;

/** Hilt injection host for ViewBindingMenuFragment */
public abstract class PlansCategoriesBaseFragment<VB extends ViewBinding, V extends AppViewModel> extends ViewBindingMenuFragment<VB, V>
    implements GeneratedComponentManager {

	public ComponentContextWrapper wrappedContext;
	public boolean contextReady;
	/**
	 * Volatile so a thread that sees it non-null outside the lock also sees a fully constructed
	 * manager.
	 */
	public volatile ComponentManager componentManager3;
	public final Object componentLock = new Object();
	public boolean injected = false;

	/**
	 * Lazily wraps the fragment's context so that components can be looked up through it.
	 */
	public final void ensureComponentManager() {
		if (wrappedContext == null) {
			wrappedContext = new ComponentContextWrapper(super.getContext(), this);
			// Set only while the wrapper is being created, so later calls leave it at the value
			// taken from the first context.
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
		// Fails when a wrapper already exists for a different activity, which prevents one
		// instance from being reattached to a new host.
		NavigationHelper.checkState(wrappedContext == null || ComponentManager.findActivity(wrappedContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		// The flag is set before injection runs, so the other onAttach overload, if it runs for
		// the same attach, skips injecting again.
		if (!injected) {
			injected = true;
			((PlansCategoriesFragmentInjector)generatedComponent()).inject((PlansCategoriesFragment)this);
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		if (!injected) {
			injected = true;
			((PlansCategoriesFragmentInjector)generatedComponent()).inject((PlansCategoriesFragment)this);
		}
	}

	@Override
	public final Object generatedComponent() {
		// The first check skips the lock once the manager exists, and the second check, under the
		// lock, stops two threads from each creating one.
		if (componentManager3 == null) {
			synchronized (componentLock) {
				if (componentManager3 == null) {
					componentManager3 = new ComponentManager(this);
				}
			}
		}
		return componentManager3.generatedComponent();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// A new wrapper is built on every call, so views inflated through this inflater get a
		// context that carries this fragment.
		return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
	}
}
