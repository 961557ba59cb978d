/*
 * A service counts as mobile broadband only if its alias is one of four values and some bundle is
 * active with isuShare true; null bundles give false.
 */
package app.service.catalog

import com.selnenia.alfa.data.api.dto.AlfaServiceDTO

object ServiceRules {

    @JvmStatic
    fun isMobileBroadband(service: AlfaServiceDTO): Boolean =
        (service.alias == "MCRBWG" || service.alias == "Mobile Internet" ||
                service.alias == "PPMMBB" || service.alias == "Mobile Broadband Postpaid")
                && service.bundles.orEmpty().any { bundle -> bundle.isActive && bundle.isuShare == true }
}
