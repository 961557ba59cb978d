/*
 * Declares the call that injects a ServicePinConfirmationFragment.
 */
package app.services.ui;

import com.selnenia.alfa.features.services.ServicePinConfirmationFragment;

public interface ServicePinConfirmationInjector {
    void injectServicePinConfirmation(ServicePinConfirmationFragment fragment);
}
