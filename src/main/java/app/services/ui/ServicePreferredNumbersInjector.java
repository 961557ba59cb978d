/*
 * Declares the call that injects a ServicePreferredNumbersFragment.
 */
package app.services.ui;

import com.selnenia.alfa.features.services.ServicePreferredNumbersFragment;

public interface ServicePreferredNumbersInjector {
    void injectServicePreferredNumbers(ServicePreferredNumbersFragment fragment);
}
