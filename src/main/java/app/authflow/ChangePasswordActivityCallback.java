/*
 * Injects the change-password activity when its context becomes available. It uses the activity's
 * injected flag so injection happens only once, and the cast requires the activity to be a
 * ChangePasswordActivity.
 */
package app.authflow;

import com.selnenia.alfa.features.authentication.ChangePasswordActivity;

import app.contextaware.InjectionCallback;

public final class ChangePasswordActivityCallback implements InjectionCallback {
    public final ChangePasswordActivityBase activity;

    public ChangePasswordActivityCallback(ChangePasswordActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void inject() {
        ChangePasswordActivityBase activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((ChangePasswordActivityInjector) activity.generatedComponent()).injectChangePasswordActivity((ChangePasswordActivity) activity);
        }
    }
}
