package app.contextaware;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects an activity's dependencies once its context is available: the activity's context-available
 * listener, whose callback hands on to {@link #inject()}.
 */
public interface InjectionCallback extends OnContextAvailableListener {

    void inject();

    @Override
    default void onContextAvailable(Context context) {
        inject();
    }
}
