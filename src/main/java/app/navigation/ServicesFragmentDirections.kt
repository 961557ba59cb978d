package app.navigation

import androidx.navigation.NavDirections
import app.services.ui.ServiceDetailsNavAction
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import com.selnenia.alfa.features.services.MyServiceAction

/**
 * Directions from the services list. The defaults match what ServiceDetailsFragmentArgs reads for
 * an absent key: -1 for the ids and no alias.
 */
object ServicesFragmentDirections {
    fun actionServicesFragmentToServiceDetailsFragment(
        service: AlfaServiceDTO?,
        action: MyServiceAction,
        serviceInfoId: Long = -1L,
        serviceId: Long = -1L,
        serviceAlias: String? = null,
    ): NavDirections = ServiceDetailsNavAction(service, serviceInfoId, action, serviceId, serviceAlias)
}
