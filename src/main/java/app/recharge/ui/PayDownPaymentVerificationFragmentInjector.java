/*
 * HiltPayDownPaymentVerificationFragment casts its generated component to this type, then injects
 * itself.
 */
package app.recharge.ui;

import com.selnenia.alfa.features.recharge.PayDownPaymentVerificationFragment;

public interface PayDownPaymentVerificationFragmentInjector {
  void injectPayDownPaymentVerificationFragment(
      PayDownPaymentVerificationFragment injectedFragment);
}
