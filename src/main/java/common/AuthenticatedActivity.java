package common;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import app.injection2.BaseActivity;
import app.viewmodel.ViewModelFactoryHelper;
import dagger.hilt.internal.GeneratedComponentManager;
import retained.RetainedComponentHolder;
import viewmodel.ActivityComponentManager;

/**
 * Injection host of the app details screen: builds one component manager per activity, on first use, so
 * that its fragments are injected, and gives the retained holder the ViewModel creation extras from onCreate until onDestroy.
 */
public abstract class AuthenticatedActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public RetainedComponentHolder savedStateHolder;

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a GeneratedComponentManager application no holder is fetched.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHolder = getComponentManager().getRetainedHolder();
            if (savedStateHolder.needsExtras()) {
                savedStateHolder.extras = (MutableCreationExtras) getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            savedStateHolder.extras = null;
        }
    }
}
