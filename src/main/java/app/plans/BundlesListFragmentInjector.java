/*
 * Injection entry point taking a BundlesListFragment instance.
 */
package app.plans;

import com.selnenia.alfa.features.plans.BundlesListFragment;

public interface BundlesListFragmentInjector {
    void inject(BundlesListFragment fragment);
}
