/*
 * Injection entry point taking a PlanMigrationDetailsFragment instance.
 */
package app.plans;

import com.selnenia.alfa.features.plans.PlanMigrationDetailsFragment;

public interface PlanMigrationDetailsFragmentInjector {
    void inject(PlanMigrationDetailsFragment fragment);
}
