/*
 * Declares the call that injects a ServiceBundlesFragment.
 */
package app.services.ui;

import com.selnenia.alfa.features.services.ServiceBundlesFragment;

public interface ServiceBundlesInjector {
    void injectServiceBundles(ServiceBundlesFragment fragment);
}
