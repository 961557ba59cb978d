/*
 * Base for the plans list fragment that ties it to its dependency injection component. getContext
 * and both onAttach overloads share a lazily created ComponentContextWrapper. generatedComponent
 * builds a ComponentManager once and returns its component. During attach the component is cast to
 * PlansListFragmentInjector and injects this object as a PlansListFragment, which only works when
 * the concrete subclass is one.
 */
package app.plans;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.features.observe.ViewBindingMenuFragment;
import com.selnenia.alfa.features.plans.PlansListFragment;
import contexts.ContextHelper;
import app.viewmodel.ViewModelFactoryHelper;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.ComponentContextWrapper;
import viewmodel.ComponentManager;
import navigation.NavigationHelper;
import androidx.viewbinding.ViewBinding;
import app.features.observe.AppViewModel;

/** Hilt injection host for ViewBindingMenuFragment */
public abstract class PlansListBaseFragment<VB extends ViewBinding, V extends AppViewModel> extends ViewBindingMenuFragment<VB, V>
    implements GeneratedComponentManager {

	public ComponentContextWrapper wrappedContext;
	public boolean contextReady;
	public volatile ComponentManager componentManager4;
	public final Object componentLock = new Object();
	public boolean injected = false;

	/**
	 * Lazily wraps the fragment's context so that components can be looked up through it.
	 */
	public final void ensureComponentManager() {
		// Only the first call builds the wrapper, so a later change of host context is not picked
		// up here.
		if (wrappedContext == null) {
			wrappedContext = new ComponentContextWrapper(super.getContext(), this);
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
		// The superclass's default factory is passed to ViewModelFactoryHelper, and the helper's
		// result becomes this fragment's default.
		return ViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// An existing wrapper must belong to the same activity that is attaching now; otherwise
		// the check fails.
		NavigationHelper.checkState(wrappedContext == null || ComponentManager.findActivity(wrappedContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureComponentManager();
		if (!injected) {
			injected = true;
			((PlansListFragmentInjector)generatedComponent()).inject((PlansListFragment)this);
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureComponentManager();
		// Both overloads can run during one attach, so this flag limits injection to a single run.
		if (!injected) {
			injected = true;
			((PlansListFragmentInjector)generatedComponent()).inject((PlansListFragment)this);
		}
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked: the lock is taken only while the manager is still null, and the check is
		// repeated inside the lock so only one manager is ever assigned.
		if (componentManager4 == null) {
			synchronized (componentLock) {
				if (componentManager4 == null) {
					componentManager4 = new ComponentManager(this);
				}
			}
		}
		return componentManager4.generatedComponent();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Wrapping the cloned inflater's context makes views inflated with it resolve through this
		// fragment's component wrapper.
		return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
	}
}
