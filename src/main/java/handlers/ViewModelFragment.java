package handlers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.features.observe.AppViewModel;
import app.features.observe.ViewBindingMenuFragment;
import app.injection2.FragmentMembersInjector;
import app.viewmodel.ViewModelFactoryHelper;
import com.selnenia.alfa.features.more.MoreInfoFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.ComponentContextWrapper;
import viewmodel.ComponentManager;

/**
 * Injection host of MoreInfoFragment: on its first attach the fragment component of the host activity fills
 * the screen's fields, and its ViewModels come through the component's factory.
 */
public abstract class ViewModelFragment<VB extends ViewBinding, V extends AppViewModel> extends ViewBindingMenuFragment<VB, V>
        implements GeneratedComponentManager<Object> {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private ComponentContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: one manager even when first asked from several threads.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Members are injected once, on the first attach.
        if (!injected) {
            injected = true;
            ((FragmentMembersInjector) generatedComponent()).injectMoreInfoFragment((MoreInfoFragment) this);
        }
    }

    /** The host wrapped with this fragment (as HiltSettingsFragment gives it), the context the screen's code casts. */
    @Override
    public Context getContext() {
        if (super.getContext() == null) return null;
        if (componentContext == null) componentContext = new ComponentContextWrapper(super.getContext(), this);
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }
}
