package events

import app.state.Resource
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails

/**
 * The event the preferred-number screens pass through ServicesViewModel.refreshOutsideAfterRcn: the
 * service whose number change goes on to PIN confirmation.
 */
object ServiceEvent {
    fun from(service: AlfaServiceDetails): Resource<AlfaServiceDetails> = Resource.success(service)
}
