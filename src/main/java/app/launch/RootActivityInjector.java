package app.launch;

import com.selnenia.alfa.features.launch.RootActivity;

/**
 * Implemented by the activity component; HiltRootActivity casts generatedComponent() to this to
 * inject the launcher activity once.
 */
public interface RootActivityInjector {
    void injectRootActivity(RootActivity rootActivity);
}
