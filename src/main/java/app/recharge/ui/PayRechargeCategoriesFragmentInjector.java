/*
 * HiltPayRechargeCategoriesFragment casts its component to this for its own injection.
 */
package app.recharge.ui;

import com.selnenia.alfa.features.recharge.PayRechargeCategoriesFragment;

public interface PayRechargeCategoriesFragmentInjector {
  void injectPayRechargeCategoriesFragment(PayRechargeCategoriesFragment injectedFragment);
}
