package app.plans;

import com.selnenia.alfa.features.plans.PlanDetailsFragment;

/** Injects dependencies into a {@link PlanDetailsFragment}. */
public interface PlanDetailsInjector {
    /**
     * Sets the dependencies of the fragment passed in as f.
     */
    void injectPlanDetails(PlanDetailsFragment f);

}
