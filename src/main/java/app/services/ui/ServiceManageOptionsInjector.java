/*
 * Declares the call that injects a ServiceManageOptionsFragment.
 */
package app.services.ui;

import com.selnenia.alfa.features.services.ServiceManageOptionsFragment;

public interface ServiceManageOptionsInjector {
    void injectServiceManageOptions(ServiceManageOptionsFragment fragment);
}
