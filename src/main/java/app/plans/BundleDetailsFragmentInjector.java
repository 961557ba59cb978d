/*
 * Injection entry point taking a BundleDetailsFragment instance.
 */
package app.plans;

import com.selnenia.alfa.features.plans.BundleDetailsFragment;

public interface BundleDetailsFragmentInjector {
    void inject(BundleDetailsFragment fragment);
}
