/*
 * Turns each line detail of the response into a VPNFleet, with null fields as empty strings; null
 * line details give an empty list.
 */
package app.service.usecase

import com.selnenia.alfa.data.entity.VPNFleet
import app.dto.VpnAdminStatusResponse

object VpnFleetListMapper : (VpnAdminStatusResponse) -> List<VPNFleet> {
    override fun invoke(res: VpnAdminStatusResponse): List<VPNFleet> {
        return res.lineDetails?.map {
            VPNFleet(
                it.msisdnNumber.orEmpty(),
                it.serviceRatePlan.orEmpty(),
                it.extension.orEmpty(),
                it.creditLimit.orEmpty()
            )
        } ?: emptyList()
    }
}
