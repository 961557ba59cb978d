/*
 * Injection entry point taking a PlansCategoriesFragment instance.
 */
package app.plans;

import com.selnenia.alfa.features.plans.PlansCategoriesFragment;

public interface PlansCategoriesFragmentInjector {
    void inject(PlansCategoriesFragment fragment);
}
