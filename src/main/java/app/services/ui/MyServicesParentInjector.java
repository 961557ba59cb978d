/*
 * Declares the call that injects a MyServicesParentFragment.
 */
package app.services.ui;

import com.selnenia.alfa.features.services.MyServicesParentFragment;

public interface MyServicesParentInjector {
    void injectMyServicesParent(MyServicesParentFragment fragment);
}
