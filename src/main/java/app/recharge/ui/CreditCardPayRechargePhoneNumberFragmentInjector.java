/*
 * Single-method interface that receives a CreditCardPayRechargePhoneNumberFragment for injection.
 */
package app.recharge.ui;

import com.selnenia.alfa.features.recharge.CreditCardPayRechargePhoneNumberFragment;

public interface CreditCardPayRechargePhoneNumberFragmentInjector {
  void injectCreditCardPayRechargePhoneNumberFragment(
      CreditCardPayRechargePhoneNumberFragment injectedFragment);
}
