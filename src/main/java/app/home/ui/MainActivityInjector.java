package app.home.ui;

import com.selnenia.alfa.features.home.MainActivity;

/**
 * Implemented by the activity component; HiltMainActivity casts generatedComponent() to this to inject the
 * activity once.
 */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
