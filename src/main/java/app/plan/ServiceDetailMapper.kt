/*
 * Combines a service's info with an optional stylesheet into a ShopService. The image path is
 * prefixed with the website URL, and when CSS is present the description and terms are wrapped
 * with it.
 */
package app.plan

import app.data.mapping.ValueHolder
import app.dto.ServiceInfo
import app.model.ShopService
import app.network.ApiUrls
import app.style.StyleWrapper

class ServiceDetailMapper : (ServiceInfo, ValueHolder<String?>) -> ShopService {

    /**
     * A null name becomes an empty string, and a null canSubscribeOnline counts as true.
     */
    override fun invoke(serviceInfo: ServiceInfo, cssResponse: ValueHolder<String?>): ShopService {
        val css = cssResponse.value

        return ShopService(
            id = serviceInfo.id,
            name = serviceInfo.name ?: "",
            price = serviceInfo.price,
            image = serviceInfo.image?.let { ApiUrls.websiteUrl + it },
            description = if (css != null) {
                // With CSS present, a null description stays null through the elvis fallback.
                // Without CSS the text passes through unchanged, and the terms below follow the
                // same rule.
                serviceInfo.mobileDescription?.let { StyleWrapper.wrapWithStyle(it, css) }
                    ?: serviceInfo.mobileDescription
            } else {
                serviceInfo.mobileDescription
            },
            terms = if (css != null) {
                serviceInfo.termsAndConditions?.let { StyleWrapper.wrapWithStyle(it, css) }
                    ?: serviceInfo.termsAndConditions
            } else {
                serviceInfo.termsAndConditions
            },
            relatedServiceId = serviceInfo.relatedServiceId,
            lineType = when (serviceInfo.lineType) {
                0 -> "Prepaid"
                1 -> "Postpaid"
                else -> null
            },
            canSubscribeOnline = serviceInfo.canSubscribeOnline ?: true
        )
    }

    companion object {
        /**
         * Single shared instance; the mapper holds no fields of its own.
         */
        val instance = ServiceDetailMapper()
    }
}
