/*
 * Sends the notification flag for one number: reference is sent as the msisdn, along with the
 * session key and flag 1 when prepaid or 0 otherwise. The api's answer is paired with
 * ResponseIdMapper, which yields its message string.
 */
package app.bundle

import domain.UseCase
import api.request2.FlagRequest
import app.network.ServiceApi
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import repository.SettingsStore

class ServiceDetailsUseCase(
    val api: ServiceApi,
    val session: SettingsStore
) : UseCase<String, ServiceDetailsUseCase.Params>() {
    /**
     * service and type are plain constructor parameters, not properties, so run cannot read them.
     */
    class Params(service:AlfaServiceDetails,
                 val prepaid: Boolean,
                 val reference:String?,
                 type:String)

    override fun run(params: Params): tb.d_2<String> {
        val body = FlagRequest(
            accessToken = session.getSessionKey(), msisdn = params.reference,
            flag = if(params.prepaid) 1 else 0
        )

        return Gb.u_2(api.setEocNotification(body), ResponseIdMapper)

    }

}
