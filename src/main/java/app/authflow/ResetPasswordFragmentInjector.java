package app.authflow;

import com.selnenia.alfa.features.authentication.ResetPasswordFragment;

/**
 * Injector interface, implemented by injection code.
 */
public interface ResetPasswordFragmentInjector {
    /**
     * Called once per fragment, on first attach, through its generated component.
     */
    void injectResetPasswordFragment(ResetPasswordFragment resetPasswordFragment);
}
