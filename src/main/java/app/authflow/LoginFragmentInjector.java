package app.authflow;

import com.selnenia.alfa.features.authentication.LoginFragment;

/**
 * Injector interface, implemented by injection code.
 */
public interface LoginFragmentInjector {
    /**
     * Called once per fragment, on first attach, through its generated component.
     */
    void injectLoginFragment(LoginFragment loginFragment);
}
