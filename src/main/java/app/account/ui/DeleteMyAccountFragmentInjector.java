/*
 * Injection target that DeleteMyAccountFragmentBase casts its generated component to on first
 * attach.
 */
package app.account.ui;

import com.selnenia.alfa.features.account.DeleteMyAccountFragment;

public interface DeleteMyAccountFragmentInjector {
    void injectDeleteMyAccountFragment(DeleteMyAccountFragment deleteMyAccountFragment);
}
