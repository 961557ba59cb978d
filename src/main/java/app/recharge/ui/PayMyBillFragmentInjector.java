/*
 * HiltPayMyBillFragment casts its component to this to inject itself.
 */
package app.recharge.ui;

import com.selnenia.alfa.features.recharge.PayMyBillFragment;

public interface PayMyBillFragmentInjector {
  void injectPayMyBillFragment(PayMyBillFragment injectedFragment);
}
