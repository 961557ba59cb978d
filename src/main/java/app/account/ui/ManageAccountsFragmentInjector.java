/*
 * Injection target that ManageAccountsFragmentBase casts its generated component to when
 * attaching.
 */
package app.account.ui;

import com.selnenia.alfa.features.account.ManageAccountsFragment;

public interface ManageAccountsFragmentInjector {
    void injectManageAccountsFragment(ManageAccountsFragment manageAccountsFragment);
}
