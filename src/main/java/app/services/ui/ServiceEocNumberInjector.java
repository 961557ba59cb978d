/*
 * Declares the call that injects a ServiceEOCNumberFragment.
 */
package app.services.ui;

import com.selnenia.alfa.features.services.ServiceEOCNumberFragment;

public interface ServiceEocNumberInjector {
    void injectServiceEocNumber(ServiceEOCNumberFragment fragment);
}
