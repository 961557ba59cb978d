/*
 * Zip function for GetServiceDetailsUseCase. It unwraps the CSS value, which may be null, and
 * passes it with the shared-data flag to toServiceDetails on the service.
 */
package app.bundle

import com.selnenia.alfa.data.api.dto.AlfaServiceDetails as ServiceDetails
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import app.data.mapping.ValueHolder
import app.data.mapping.toServiceDetails

internal object ServiceDetailsCombiner : (AlfaServiceDTO, ValueHolder<String?>, Boolean) -> ServiceDetails {
  override fun invoke(t1: AlfaServiceDTO, t2: ValueHolder<String?>, hasTelleNexSecondaries: Boolean): ServiceDetails =
    t1.toServiceDetails(t2.value, hasTelleNexSecondaries)
}
