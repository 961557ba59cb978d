/*
 * Suspends in awaitMatch on the fragment's getLinePermissionUseCase with a check that enabled is
 * true. It passes a block that starts MyServicesActivity for the plan's id and name.
 */
package app.plans

import app.flow.awaitMatch
import app.model.PlanBundleEntity
import com.selnenia.alfa.features.plans.PlanDetailsFragment
import com.selnenia.alfa.features.services.MyServicesActivity

suspend fun PlanDetailsFragment.planNavigationCoroutine(plan: PlanBundleEntity) {
  awaitMatch(this, getLinePermissionUseCase, { it.enabled == true }) {
    startActivity(
        MyServicesActivity.IntentFactory.createIntent(
            activity, plan.id, plan.name))
  }
}
