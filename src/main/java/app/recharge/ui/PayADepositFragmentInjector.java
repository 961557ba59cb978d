/*
 * HiltPayADepositFragment casts its component to this to inject itself.
 */
package app.recharge.ui;

import com.selnenia.alfa.features.recharge.PayADepositFragment;

public interface PayADepositFragmentInjector {
  void injectPayADepositFragment(PayADepositFragment injectedFragment);
}
