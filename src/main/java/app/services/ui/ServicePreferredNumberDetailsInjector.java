/*
 * Declares the call that injects a ServicePreferredNumberDetailsFragment.
 */
package app.services.ui;

import com.selnenia.alfa.features.services.ServicePreferredNumberDetailsFragment;

public interface ServicePreferredNumberDetailsInjector {
    void injectServicePreferredNumberDetails(ServicePreferredNumberDetailsFragment fragment);
}
