package payment;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.features.observe.BaseViewModel;
import app.features.observe.ViewBindingFragment;
import app.injection2.FragmentMembersInjector;
import app.viewmodel.ViewModelFactoryHelper;
import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import repository.SettingsStore;
import viewmodel.ComponentManager;

/**
 * Injection host of AutomaticBillPaymentFragment: on its first attach the fragment component of the host activity fills
 * the screen's fields, and its ViewModels come through the component's factory.
 */
public abstract class ClickHandler<VB extends ViewBinding, V extends BaseViewModel> extends ViewBindingFragment<VB, V>
        implements GeneratedComponentManager<Object> {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /** The app's settings (language, user); the fragment injector fills it. */
    public SettingsStore session;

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
            ((FragmentMembersInjector) generatedComponent()).injectAutomaticBillPaymentFragment((AutomaticBillPaymentFragment) this);
        }
    }
}
