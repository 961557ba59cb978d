/*
 * Injection target that ManageProfileFragmentBase casts its generated component to during attach.
 */
package app.account.ui;

import com.selnenia.alfa.features.account.ManageProfileFragment;

public interface ManageProfileFragmentInjector {
    void injectManageProfileFragment(ManageProfileFragment manageProfileFragment);
}
