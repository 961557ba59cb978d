package app.launch;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.features.observe.BaseViewModel;
import app.features.observe.ViewBindingFragment;
import app.injection2.FragmentMembersInjector;
import app.viewmodel.ViewModelFactoryHelper;
import com.selnenia.alfa.features.launch.PushFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.ComponentManager;

/**
 * Injection host of PushFragment: on its first attach the fragment component of the host activity fills
 * the screen's fields, and its ViewModels come through the component's factory.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding, V extends BaseViewModel> extends ViewBindingFragment<VB, V>
        implements GeneratedComponentManager<Object> {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /** The screen's binding once attachBinding has run; null before and after the view's lifetime. */
    protected VB _binding;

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

    /** Takes the binding that inflateBinding made for this view. */
    protected void attachBinding(View view) {
        _binding = getBinding();
    }

    /** Screens drawn behind the system bars answer true. */
    public boolean isEdgeToEdge() {
        return false;
    }

    /** Sets up the host's action bar for this screen; runs once the view is created. */
    public void setupToolbar() {
    }

    /** The host activity's action bar, or null when it has none. */
    @Nullable
    public j.a_2 getActionBar() {
        if (!(getActivity() instanceof AppCompatActivity)) return null;
        androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        return bar == null ? null : new j.a_2(bar);
    }

    /** Leaves the screen as the back button does. */
    public void goBack() {
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
    }

    /** No contacts or permission result is asked for on these screens. */
    @Override
    public void handleResult(@NonNull String requestCode, @NonNull String value) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Members are injected once, on the first attach.
        if (!injected) {
            injected = true;
            ((FragmentMembersInjector) generatedComponent()).injectPushFragment((PushFragment) this);
        }
    }
}
