/*
 * Single-method interface that receives an AutomaticBillPaymentFragment to inject.
 */
package app.recharge.ui;

import com.selnenia.alfa.features.recharge.AutomaticBillPaymentFragment;

public interface AutomaticBillPaymentFragmentInjector {
  void injectAutomaticBillPaymentFragment(AutomaticBillPaymentFragment injectedFragment);
}
