package app.authflow;

import com.selnenia.alfa.features.authentication.AccountInformationFragment;

/**
 * Injector interface, implemented by injection code.
 */
public interface AccountInformationFragmentInjector {
    /**
     * Called once per fragment, on first attach, through its generated component.
     */
    void injectAccountInformationFragment(AccountInformationFragment accountInformationFragment);
}
