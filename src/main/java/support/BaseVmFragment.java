package support;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.features.observe.BaseViewModel;
import app.features.observe.ViewBindingFragment;
import app.injection2.FragmentMembersInjector;
import app.state.Resource;
import app.state.ResourceStatus;
import app.viewmodel.ViewModelFactoryHelper;
import kotlin.Pair;
import repository.SettingsStore;
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.ComponentManager;

/**
 * Injection host of SubmitSuggestionsFragment: on its first attach the fragment component of the host activity fills
 * the screen's fields, and its ViewModels come through the component's factory.
 */
public abstract class BaseVmFragment<VB extends ViewBinding, V extends BaseViewModel> extends ViewBindingFragment<VB, V>
        implements GeneratedComponentManager<Object> {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    public SettingsStore session;

    /** The menu the screen shows in the toolbar. */
    public abstract int getMenuRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(getMenuRes(), menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /** Shows the loading layout while the resource is loading and hides it otherwise. */
    protected void handleLoading(Object loading) {
        if (loading instanceof Resource && ((Resource<?>) loading).getState() == ResourceStatus.LOADING
                && getLoadingLayout() != null) {
            getLoadingLayout().showLoading();
        } else {
            hideLoading();
        }
    }

    /** Shows a message event in a dialog: a pair's second text (else its first), or the resource's message. */
    protected void handleMessage(Object message) {
        Object value = message instanceof Resource ? ((Resource<?>) message).getData() : message;
        String text = message instanceof Resource ? ((Resource<?>) message).getMessage() : null;
        if (value instanceof Pair) {
            Object second = ((Pair<?, ?>) value).getSecond();
            text = String.valueOf(second != null ? second : ((Pair<?, ?>) value).getFirst());
        } else if (value instanceof String) {
            text = (String) value;
        }
        if (text != null) showErrorDialog(text);
    }

    /** A request ended: nothing is loading any more. */
    protected void resetCache() {
        hideLoading();
    }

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
            ((FragmentMembersInjector) generatedComponent()).injectSubmitSuggestionsFragment((SubmitSuggestionsFragment) this);
        }
    }
}
