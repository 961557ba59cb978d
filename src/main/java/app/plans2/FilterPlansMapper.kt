/*
 * Selects the service plans that match a requested line type, provider and optional category, then
 * turns each into a PlanBundleEntity with an absolute thumbnail URL, no terms and online
 * subscription disabled.
 */
package app.plans2

import app.dto.ServiceInfo
import app.model.PlanBundleEntity
import app.network.ApiUrls

/**
 * Mapper: filter cached plans by type, provider, and category, then map to PlanBundleEntity.
 */
internal class FilterPlansMapper(
    private val params: PrepaidPlansUseCase.PlansParams,
    private val owner: PrepaidPlansUseCase
) : Function1<List<ServiceInfo>, List<PlanBundleEntity>> {

    override fun invoke(plans: List<ServiceInfo>): List<PlanBundleEntity> {
        val filtered = mutableListOf<ServiceInfo>()
        for (plan in plans) {
            val planLineType = when (plan.lineType) {
                0 -> "Prepaid"
                1 -> "Postpaid"
                else -> null
            }
            // A null planType matches plans whose lineType is neither 0 nor 1.
            val matchesType = planLineType == params.planType
            // A plan without mobileCollectionId never matches, because null is compared with a
            // non-null Long; for example mobileCollectionId 7 matches providerId 7L.
            val matchesProvider = plan.mobileCollectionId?.toLong() == params.providerId
            // A null categoryId turns the category check off; otherwise renewalTypeId must equal
            // it.
            val matchesCategory = params.categoryId == null || plan.renewalTypeId == params.categoryId
            if (matchesType && matchesProvider && matchesCategory) {
                filtered.add(plan)
            }
        }
        return filtered.map { plan ->
            PlanBundleEntity(
                id = plan.id,
                name = plan.name ?: "",
                image = plan.thumbnail?.let { ApiUrls.websiteUrl + it },
                details = plan.mobileDescription,
                price = plan.price,
                terms = null,
                renewalTypeId = plan.renewalTypeId,
                relatedServiceId = plan.relatedServiceId,
                lineType = when (plan.lineType) {
                    0 -> "Prepaid"
                    1 -> "Postpaid"
                    else -> null
                },
                canSubscribeOnline = false
            )
        }
    }
}
