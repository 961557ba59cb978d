/*
 * Single-method interface that receives a CreditCardPayRechargeDetailsFragment to inject.
 */
package app.recharge.ui;

import com.selnenia.alfa.features.recharge.CreditCardPayRechargeDetailsFragment;

public interface CreditCardPayRechargeDetailsFragmentInjector {
  void injectCreditCardPayRechargeDetailsFragment(
      CreditCardPayRechargeDetailsFragment injectedFragment);
}
