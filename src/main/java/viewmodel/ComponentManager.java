package viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.injection2.ActivityComponent;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Component manager of an injectable fragment: its component is the fragment component that the
 * host activity's component builds. The host must be an injectable activity.
 */
public final class ComponentManager implements GeneratedComponentManager<Object> {
    private final Fragment fragment;
    private final Object componentLock = new Object();
    private volatile Object component;

    public ComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        Activity host = fragment.getActivity();
        if (!(host instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: "
                    + (host == null ? null : host.getClass()));
        }
        return ((ActivityComponent) ((GeneratedComponentManager<?>) host).generatedComponent()).fragmentComponent();
    }

    /** The activity under the context wrappers of the given context, or the innermost context. */
    public static Context findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public static Context unwrap(Context context) {
        return findActivity(context);
    }
}
