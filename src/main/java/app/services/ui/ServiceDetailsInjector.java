/*
 * Declares the call that injects a ServiceDetailsFragment.
 */
package app.services.ui;

import com.selnenia.alfa.features.services.ServiceDetailsFragment;

public interface ServiceDetailsInjector {
    void injectServiceDetails(ServiceDetailsFragment fragment);
}
