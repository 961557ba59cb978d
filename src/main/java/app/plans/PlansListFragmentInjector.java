/*
 * Injection entry point taking a PlansListFragment instance.
 */
package app.plans;

import com.selnenia.alfa.features.plans.PlansListFragment;

public interface PlansListFragmentInjector {
    void inject(PlansListFragment fragment);
}
