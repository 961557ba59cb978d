/*
 * Injection entry point taking a PlanMigrationFragment instance.
 */
package app.plans;

import com.selnenia.alfa.features.plans.PlanMigrationFragment;

public interface PlanMigrationFragmentInjector {
    void inject(PlanMigrationFragment fragment);
}
