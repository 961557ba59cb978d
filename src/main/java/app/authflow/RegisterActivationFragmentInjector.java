package app.authflow;

import com.selnenia.alfa.features.authentication.RegisterActivationFragment;

/**
 * Injector interface, implemented by injection code.
 */
public interface RegisterActivationFragmentInjector {
    /**
     * Called once per fragment, on first attach, through its generated component.
     */
    void injectRegisterActivationFragment(RegisterActivationFragment registerActivationFragment);
}
