/*
 * Turns a list of ServiceInfo records into ShopService entries, keeping only those whose line type
 * label and mobile category match the QueryParams given at construction. Because it is a function
 * type, an instance can be passed wherever a list-mapping function is expected.
 */
package app.plan

import app.model.ShopService
import app.dto.ServiceInfo
import app.plan.ServicesUseCase
import app.network.ApiUrls

class PlanMapper constructor(
    val filter: ServicesUseCase.QueryParams
) : (List<ServiceInfo>) -> List<ShopService> {
    override fun invoke(serviceInfoList: List<ServiceInfo>): List<ShopService> {
        // A lineType of 0 gives "Prepaid", 1 gives "Postpaid" and any other value gives null; a
        // record stays only when that label equals filter.key.
        val serviceInfoByLineType = serviceInfoList.filter { (
            when (it.lineType) {
                0 -> "Prepaid"
                1 -> "Postpaid"
                else -> null
            }
        ) == filter.key }

        // A record with no mobileCategoryId stays only when filter.id is also null; a thumbnail
        // path is prefixed with ApiUrls.websiteUrl, and a null thumbnail stays null.
        return serviceInfoByLineType
            .filter { it.mobileCategoryId?.toLong() == filter.id }
            .map { shopServiceInfo ->
                ShopService(
                    shopServiceInfo.id,
                    shopServiceInfo.name.orEmpty(),
                    shopServiceInfo.price,
                    shopServiceInfo.thumbnail?.let { ApiUrls.websiteUrl + it },
                    null,
                    shopServiceInfo.termsAndConditions,
                    shopServiceInfo.relatedServiceId,
                    when (shopServiceInfo.lineType) {
                        // This is the same mapping as the filter, so each output label equals
                        // filter.key.
                        0 -> "Prepaid"
                        1 -> "Postpaid"
                        else -> null
                    },
                    true
                )
            }
    }
}
