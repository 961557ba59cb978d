/*
 * Retrieves the notification flag for a number: the request carries the session key and
 * params.name, and ResponseBodyMapper reduces the answer to its Boolean flag. service and type in
 * Params are not stored.
 */
package app.bundle

import domain.UseCase
import api.request2.MsisdnRequest
import app.network.ServiceApi
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import repository.SettingsStore

class UpdateServiceNameUseCase(
    val api: ServiceApi,
    val session: SettingsStore
) : UseCase<Boolean, UpdateServiceNameUseCase.Params>() {
    class Params(service:AlfaServiceDetails, val name:String?, type:String)


    override fun run(params: Params): tb.d_2<Boolean> {
        return  Gb.u_2(
            api.retrieveEocNotification(
                MsisdnRequest(
                    session.getSessionKey(),
                    params.name )
            ),
            ResponseBodyMapper
        )

    }


}
