package app.recharge.ui;

import com.selnenia.alfa.features.recharge.PaymentWebViewFragment;

/**
 * Implemented by the fragment component; the screen's base casts its component to this on first
 * attach.
 */
public interface PaymentWebViewFragmentInjector {
    void injectPaymentWebViewFragment(PaymentWebViewFragment paymentWebViewFragment);
}
