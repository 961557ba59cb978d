/*
 * Declares the call through which the component injects a MyServicesFragment.
 */
package app.services.ui;

public interface FragmentInjector {
    void injectFragment(MyServicesFragment fragment);
}
