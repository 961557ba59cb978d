package viewmodel;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.injection2.ActivityComponent;
import app.injection2.AppComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import retained.RetainedComponentHolder;

/**
 * Component manager of an injectable activity: its component is built on the application's
 * component, so the application must be a GeneratedComponentManager; the retained holder lives in a ViewModel, so it outlives
 * configuration changes of the activity.
 */
public final class ActivityComponentManager implements GeneratedComponentManager<Object> {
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
        AppComponent appComponent = (AppComponent) ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
        return new ActivityComponent(appComponent, activity);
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
