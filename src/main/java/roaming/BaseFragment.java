/*
 * The component is built lazily on first request and then cached; the first onAttach casts it to
 * FragmentMembersInjector and fills the screen's fields, so injected fields are usable only after
 * super.onAttach here returns.
 */
package roaming;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.base.BaseBindingFragment;
import app.injection2.FragmentMembersInjector;
import app.viewmodel.ViewModelFactoryHelper;
import com.selnenia.alfa.features.dataroaming.DataRoamingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.ComponentManager;

/**
 * Injection host of DataRoamingFragment: on its first attach the fragment component of the host activity fills
 * the screen's fields, and its ViewModels (the one its pages share) come through the component's factory.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager created under the lock is seen fully built by threads that read
     * it without locking.
     */
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Never reset on detach, so a fragment attached again keeps its first injection.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        if (!injected) {
            // Set before injecting, so a failed injection is not retried; only DataRoamingFragment
            // may extend this, since the call casts to it.
            injected = true;
            ((FragmentMembersInjector) generatedComponent()).injectDataRoamingFragment((DataRoamingFragment) this);
        }
    }
}
