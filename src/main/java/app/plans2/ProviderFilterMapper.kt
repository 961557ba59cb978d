/*
 * Keeps plan infos whose categoryId, as a Long, equals the provider id, and maps each to a
 * PlanBundleEntity without details, terms or renewal type.
 */
package app.plans2

import app.dto.PlanInfo
import app.model.PlanBundleEntity
import app.network.ApiUrls

/**
 * Mapper: filter plan infos by provider/category and convert to PlanBundleEntity.
 */
internal class ProviderFilterMapper(
    private val params: PlansByProviderUseCase.ProviderParams,
    private val owner: PlansByProviderUseCase
) : Function1<List<PlanInfo>, List<PlanBundleEntity>> {

    override fun invoke(plans: List<PlanInfo>): List<PlanBundleEntity> {
        // The entity's lineType comes from params.planName, not from the plan, and
        // canSubscribeOnline is always false; an empty input or no match gives an empty list.
        return plans
            .filter { it.categoryId.toLong() == params.providerId }
            .map { plan ->
                PlanBundleEntity(
                    id = plan.id,
                    name = plan.title ?: "",
                    image = plan.thumbnail?.let { ApiUrls.websiteUrl + it },
                    details = null,
                    price = plan.price,
                    terms = null,
                    renewalTypeId = null,
                    relatedServiceId = plan.relatedServiceId,
                    lineType = params.planName,
                    canSubscribeOnline = false
                )
            }
    }
}
