package app.base;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.features.observe.BaseViewModel;
import app.injection2.FragmentMembersInjector;
import app.viewmodel.ViewModelFactoryHelper;
import com.selnenia.alfa.features.terms.PrivacyPolicyFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.ComponentManager;

/**
 * Injection host of PrivacyPolicyFragment: on its first attach the fragment component of the host activity fills
 * the screen's fields, and its ViewModels come through the component's factory.
 */
public abstract class ViewBindingFragment<VB extends ViewBinding, V extends BaseViewModel> extends app.features.observe.ViewBindingFragment<VB, V>
        implements GeneratedComponentManager<Object> {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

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
            ((FragmentMembersInjector) generatedComponent()).injectPrivacyPolicyFragment((PrivacyPolicyFragment) this);
        }
    }
}
