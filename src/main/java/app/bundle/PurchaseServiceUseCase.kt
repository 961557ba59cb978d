/*
 * Subscribes to or unsubscribes from a service through the bundle api, with the choice made by
 * useBundle. Both requests carry the session key, the service alias, the action type and the
 * confirmed flag. The source and target numbers are encrypted with the string cipher, and a null
 * target is encrypted as an empty string. On each path a mapper reduces the response to its
 * success message.
 */
package app.bundle

import domain.UseCase
import api.purchase.PurchaseRequest
import api.purchase.UnPurchaseRequest
import app.crypto2.StringCipher
import app.network.BundleApi
import app.service.catalog.ServiceState
import com.selnenia.alfa.data.api.dto.AlfaServiceDetails
import app.security.encrypt
import repository.SettingsStore

class PurchaseServiceUseCase(
    val api: BundleApi,
    val session: SettingsStore,
    val encryptor: StringCipher,
    val manager: ServiceState,

    ) : UseCase<String, PurchaseServiceUseCase.Params>() {
    class Params(
        val service: AlfaServiceDetails,
        val useBundle: Boolean,
        val targetNumber: String?,
        val sourceNumber:String?,
        val type:String,
        val confirmed:Boolean,
    )


    override fun run(params:Params): tb.d_2<String> {

       /**
        * When type is "Prepaid", the bundle info's name goes to monthlyCost and its value to
        * weeklyCost, and pack stays null. Any other type puts the name in pack and leaves both
        * cost fields null. All three are null when bundleInfo is null.
        */
       return if(params.useBundle){
           Gb.u_2(
               api.subscribeService(
                   PurchaseRequest(
                       id=session.getSessionKey(),
                       fromMsisdn = params.sourceNumber.encrypt(encryptor),
                       code=params.service.alias,
                       toMsisdn = (params.targetNumber?:"").encrypt(encryptor),
                       action = params.type,
                       monthlyCost = if (params.type=="Prepaid") manager.bundleInfo?.name else null,
                       weeklyCost = if (params.type=="Prepaid") manager.bundleInfo?.value else null,
                       pack = if (params.type!="Prepaid") manager.bundleInfo?.name else null,
                       isOnly = params.confirmed
                   )
               ),
               AccountNameMapper
           )
       }else{
           // The unsubscribe request has no cost or pack fields, so here the bundle info in the
           // service state is not read.
           Gb.u_2(
               api.unsubscribeService(
                   UnPurchaseRequest(
                       id=session.getSessionKey(),
                       fromMsisdn = params.sourceNumber.encrypt(encryptor),
                       code=params.service.alias,
                       toMsisdn = (params.targetNumber?:"").encrypt(encryptor),
                       action = params.type,
                       isOnly = params.confirmed
                   )
               ),
               PlanNameMapper
           )

       }


    }


}
