package app.plans

import app.flow.awaitMatch
import app.model.PlanBundleEntity
import com.selnenia.alfa.features.plans.BundleDetailsFragment
import com.selnenia.alfa.features.services.MyServicesActivity

// Opens the plan's related service once the observed state reports true.
private suspend fun BundleDetailsFragment.bindBundleNavigationContinuation(
    plan: PlanBundleEntity
){
    val permission = getLinePermissionUseCase
    // Only an explicit true counts, so a null isAllowed never opens the service screen.
    awaitMatch(this, permission, { it.isAllowed == true })
    {
        // relatedServiceId is nullable and is passed as is.
        startActivity(
            MyServicesActivity.IntentFactory.createIntent(
                activity,
                plan.relatedServiceId,
                plan.name
            )
        )
    }
}

/** The launch block that opens the plan's related service; [completion] is the caller's unused continuation slot. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun BindBundleNavigationContinuation(
    fragment: BundleDetailsFragment,
    plan: PlanBundleEntity,
    completion: Any?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { fragment.bindBundleNavigationContinuation(plan) }
