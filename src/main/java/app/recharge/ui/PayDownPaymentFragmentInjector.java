/*
 * HiltPayDownPaymentFragment casts its component to this to inject itself.
 */
package app.recharge.ui;

import com.selnenia.alfa.features.recharge.PayDownPaymentFragment;

public interface PayDownPaymentFragmentInjector {
  void injectPayDownPaymentFragment(PayDownPaymentFragment injectedFragment);
}
