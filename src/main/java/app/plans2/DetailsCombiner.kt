/*
 * Builds a PlanBundleEntity from a PlanInfo and an optional style, wrapping the description and
 * terms with that style when one is present.
 */
package app.plans2

import app.data.mapping.ValueHolder
import app.dto.PlanInfo
import app.model.PlanBundleEntity
import app.network.ApiUrls
import app.style.wrapWithStyle

internal class DetailsCombiner(
    private val owner: SessionDetailsUseCase
) : Function2<PlanInfo, ValueHolder<String>, PlanBundleEntity> {

    override fun invoke(info: PlanInfo, style: ValueHolder<String>): PlanBundleEntity {
        // A null style leaves both text fields as delivered, and a null text field stays null even
        // when a style exists, through the elvis fallback.
        val styleValue = style.value
        // The image is prefixed with ApiUrls.websiteUrl only when present, and canSubscribeOnline
        // is always false here.
        return PlanBundleEntity(
            id = info.id,
            name = info.title ?: "",
            image = info.image?.let { ApiUrls.websiteUrl + it },
            details = styleValue?.let { info.mobileDescription?.wrapWithStyle(it) }
                ?: info.mobileDescription,
            price = info.price,
            terms = styleValue?.let { info.termsAndConditions?.wrapWithStyle(it) }
                ?: info.termsAndConditions,
            renewalTypeId = info.renewalTypeId,
            relatedServiceId = info.relatedServiceId,
            lineType = when (info.lineType) {
                0 -> "Prepaid"
                1 -> "Postpaid"
                else -> null
            },
            canSubscribeOnline = false
        )
    }
}
