/*
 * Injection target that MyAccountFragmentBase casts its generated component to on first attach.
 */
package app.account.ui;

import com.selnenia.alfa.features.account.MyAccountFragment;

public interface MyAccountFragmentInjector {
    void injectMyAccountFragment(MyAccountFragment myAccountFragment);
}
