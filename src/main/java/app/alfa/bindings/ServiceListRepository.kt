/*
 * Fetches the services available to a line. It waits for the line's details from the account
 * provider, encrypts the number and each detail field with the cipher, and sends them with the
 * session key and type to the bundle API. ServiceListStore saves the returned list on this
 * repository before passing it on.
 */
package app.alfa.bindings

import Gb.u_2
import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import app.crypto2.StringCipher
import app.dto.MsisdnDetails
import app.network.BundleApi
import repository.ServiceApi
import repository.ServiceProvider
import repository.SettingsStore
import api.request2.LineDetailsRequest
import tb.d_2
import app.utils.ContextUtils

class ServiceListRepository(val api: BundleApi, val session: SettingsStore, val accountDetailsRepo: ServiceProvider, val encryptor: StringCipher) : ServiceApi {

    /**
     * Holds the latest list from the API and stays null until a fetch completes.
     */
    var services: List<AlfaServiceDTO>? = null

    override fun fetchServices(msisdn: String, type: String): d_2<List<AlfaServiceDTO>> {
        return accountDetailsRepo.getServiceFlow().f({ generalDetails: MsisdnDetails? ->
            val token = session.getSessionKey()

            val encryptedMsisdn = ContextUtils.encrypt(msisdn, encryptor)
            // A missing field, or a null details object, is sent as an empty string and is not
            // encrypted.
            val serviceClass = generalDetails?.id?.let { ContextUtils.encrypt(it.toString(), encryptor) } ?: ""
            val bundle = generalDetails?.bundleName?.let { ContextUtils.encrypt(it, encryptor) } ?: ""
            val memberType = generalDetails?.lineType?.let { ContextUtils.encrypt(it.toString(), encryptor) } ?: ""
            val payment = generalDetails?.msisdn?.let { ContextUtils.encrypt(it, encryptor) } ?: ""
            val plan = generalDetails?.planName?.let { ContextUtils.encrypt(it, encryptor) } ?: ""
            val status = generalDetails?.label?.let { ContextUtils.encrypt(it, encryptor) } ?: ""
            val statusReason = generalDetails?.reference?.let { ContextUtils.encrypt(it, encryptor) } ?: ""
            // The verified flag becomes "1" or "0" before it is encrypted.
            val mot = generalDetails?.isVerified?.let { ContextUtils.encrypt(if (it) "1" else "0", encryptor) } ?: ""
            val result = generalDetails?.description?.let { ContextUtils.encrypt(it, encryptor) } ?: ""

            // Only the session key and type go into the request unencrypted.
            val request = LineDetailsRequest(
                token, encryptedMsisdn, type, serviceClass = serviceClass, bundle = bundle,
                memberType = memberType, paymentMethod = payment, plan = plan, status = status,
                statusReasonCode = statusReason, isMot = mot, result = result
            )

            u_2(api.getServices(request), ServiceListStore(this))
        }, Int.MAX_VALUE)
    }
}
