package app.service.usecase

import com.selnenia.alfa.data.entity.VPNFleet
import app.dto.VpnAdminStatusResponse

object VpnFleetListMapper : (VpnAdminStatusResponse) -> List<VPNFleet> {
    override fun invoke(res: VpnAdminStatusResponse): List<VPNFleet> {
        // A null fleets list yields an empty list, and null fields become empty strings.
        return res.fleets?.map {
            VPNFleet(
                it.fleetId.orEmpty(),
                it.fleetName.orEmpty(),
                it.status.orEmpty(),
                it.description.orEmpty()
            )
        } ?: emptyList()
    }
}
