/*
 * Injection entry point taking a PlansBundlesCategoriesFragment instance.
 */
package app.plans;

import com.selnenia.alfa.features.plans.PlansBundlesCategoriesFragment;

public interface PlansBundlesCategoriesFragmentInjector {
    void inject(PlansBundlesCategoriesFragment fragment);
}
