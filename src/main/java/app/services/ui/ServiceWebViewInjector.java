/*
 * Declares the call that injects a ServiceWebViewFragment.
 */
package app.services.ui;

import com.selnenia.alfa.features.services.ServiceWebViewFragment;

public interface ServiceWebViewInjector {
    void injectServiceWebView(ServiceWebViewFragment fragment);
}
