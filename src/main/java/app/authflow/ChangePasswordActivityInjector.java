package app.authflow;

import com.selnenia.alfa.features.authentication.ChangePasswordActivity;

/**
 * Injector interface, implemented by injection code.
 */
public interface ChangePasswordActivityInjector {
    /**
     * Called once per activity, when its context first becomes available.
     */
    void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
