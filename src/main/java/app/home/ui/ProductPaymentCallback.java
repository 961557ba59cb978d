/*
 * Builds this bottom-sheet fragment's component on first use and injects the fragment through it
 * on its first attach. generatedComponent creates the ComponentManager once and returns its
 * component. onAttach casts that component to FragmentMembersInjector and passes this fragment as
 * an ItemPickerFragment, so any other subclass throws ClassCastException there.
 */
package app.home.ui;

import android.content.Context;

import app.injection2.FragmentMembersInjector;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import viewmodel.ComponentManager;

/**
 * Injection host of ItemPickerFragment, a bottom sheet: on its first attach the fragment component of the host
 * activity fills the picker's session.
 */
public abstract class ProductPaymentCallback extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: because the field is volatile, later calls can skip
        // componentLock once the manager is published.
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flag is set before injecting, so a second attach skips injection even if the first
        // one threw.
        if (!injected) {
            injected = true;
            ((FragmentMembersInjector) generatedComponent()).injectSessionStore((ItemPickerFragment) this);
        }
    }
}
