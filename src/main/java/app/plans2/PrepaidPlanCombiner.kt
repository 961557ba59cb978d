/*
 * Builds a PlanBundleEntity from a ServiceInfo and an optional style string, styling description
 * and terms when a style is present.
 */
package app.plans2

import app.data.mapping.ValueHolder
import app.dto.ServiceInfo
import app.model.PlanBundleEntity
import app.network.ApiUrls
import app.style.wrapWithStyle

/**
 * Mapper: combine service info with an optional style value into PlanBundleEntity.
 */
internal class PrepaidPlanCombiner(
    private val owner: SessionPlansUseCase
) : Function2<ServiceInfo, ValueHolder<String>, PlanBundleEntity> {

    override fun invoke(info: ServiceInfo, translatedName: ValueHolder<String>): PlanBundleEntity {
        // The holder's value is the style; when it is null, description and terms pass through
        // unchanged.
        val style = translatedName.value
        // renewalTypeId is always null here, and a missing canSubscribeOnline defaults to true,
        // whereas the other mappers set it to false.
        return PlanBundleEntity(
            id = info.id,
            name = info.name ?: "",
            image = info.image?.let { ApiUrls.websiteUrl + it },
            details = style?.let { info.mobileDescription?.wrapWithStyle(it) }
                ?: info.mobileDescription,
            price = info.price,
            terms = style?.let { info.termsAndConditions?.wrapWithStyle(it) }
                ?: info.termsAndConditions,
            renewalTypeId = null,
            relatedServiceId = info.relatedServiceId,
            lineType = info.lineType?.let {
                // A null lineType stays null; 0 and 1 become line names, and other codes become
                // null.
                when (it) {
                    0 -> "Prepaid"
                    1 -> "Postpaid"
                    else -> null
                }
            },
            canSubscribeOnline = info.canSubscribeOnline ?: true
        )
    }
}
