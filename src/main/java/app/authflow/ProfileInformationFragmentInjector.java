package app.authflow;

import com.selnenia.alfa.features.authentication.ProfileInformationFragment;

/**
 * Injector interface, implemented by injection code.
 */
public interface ProfileInformationFragmentInjector {
    /**
     * Called once per fragment, on first attach, through its generated component.
     */
    void injectProfileInformationFragment(ProfileInformationFragment profileInformationFragment);
}
