package app.authflow;

import com.selnenia.alfa.features.authentication.ChangePasswordFragment;

/**
 * Injector interface, implemented by injection code.
 */
public interface ChangePasswordFragmentInjector {
    /**
     * Called once per fragment, on first attach, through its generated component.
     */
    void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
