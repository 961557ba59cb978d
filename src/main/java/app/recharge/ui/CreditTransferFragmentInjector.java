/*
 * Single-method interface that receives a CreditTransferFragment to inject.
 */
package app.recharge.ui;

import com.selnenia.alfa.features.recharge.CreditTransferFragment;

public interface CreditTransferFragmentInjector {
  void injectCreditTransferFragment(CreditTransferFragment injectedFragment);
}
