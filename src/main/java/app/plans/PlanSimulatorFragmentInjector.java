/*
 * Injection entry point taking a PlanSimulatorFragment instance.
 */
package app.plans;

import com.selnenia.alfa.features.plans.PlanSimulatorFragment;

public interface PlanSimulatorFragmentInjector {
    void inject(PlanSimulatorFragment fragment);
}
