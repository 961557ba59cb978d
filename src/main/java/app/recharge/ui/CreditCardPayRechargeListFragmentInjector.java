/*
 * Single-method interface that receives a CreditCardPayRechargeListFragment to inject.
 */
package app.recharge.ui;

import com.selnenia.alfa.features.recharge.CreditCardPayRechargeListFragment;

public interface CreditCardPayRechargeListFragmentInjector {
  void injectCreditCardPayRechargeListFragment(CreditCardPayRechargeListFragment injectedFragment);
}
