/*
 * Single-method interface that receives a CreditTransferVerificationFragment to inject.
 */
package app.recharge.ui;

import com.selnenia.alfa.features.recharge.CreditTransferVerificationFragment;

public interface CreditTransferVerificationFragmentInjector {
  void injectCreditTransferVerificationFragment(
      CreditTransferVerificationFragment injectedFragment);
}
