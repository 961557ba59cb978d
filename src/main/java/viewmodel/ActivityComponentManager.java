package viewmodel;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import components.GeneratedComponentManager;
import retained.RetainedComponentHolder;

/**
 * Component manager of an injectable activity: the component comes from the application, which
 * must be a GeneratedComponentManager; the retained holder lives in a ViewModel, so it outlives
 * configuration changes of the activity.
 */
public final class ActivityComponentManager implements GeneratedComponentManager {
    private final Activity activity;
    private final Object componentLock = new Object();
    private volatile Object component;

    public ActivityComponentManager(Activity activity) {
        this.activity = activity;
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

    public Object getComponent() {
        return generatedComponent();
    }

    private Object createComponent() {
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                    + "Found: " + activity.getApplication().getClass());
        }
        return ((GeneratedComponentManager) activity.getApplication()).generatedComponent();
    }

    public RetainedComponentHolder getRetainedHolder() {
        return new ViewModelProvider((ComponentActivity) activity).get(RetainedHolderViewModel.class).holder;
    }

    public RetainedComponentHolder retainedComponentHolder() {
        return getRetainedHolder();
    }

    /** Keeps one holder per activity across configuration changes. */
    public static final class RetainedHolderViewModel extends ViewModel {
        final RetainedComponentHolder holder = new RetainedComponentHolder();
    }
}
