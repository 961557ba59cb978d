/*
 * Checks a phone number through the service api only when the stored device id equals "Prepaid".
 * The request carries the session key and the phone in international form, or a null msisdn when
 * no phone is given. The call's outcome is paired with two fixed mappers: CheckPrepaidOnSuccess
 * turns Unit into true, and CheckPrepaidOnError turns any Throwable into false.
 */
package app.bundle

import domain.UseCase
import api.request2.MsisdnUpdateRequest
import app.network.ServiceApi
import phone.toInternationalPhone
import repository.SettingsStore

class CheckPrepaidUseCase(
    val api: ServiceApi,
    val session: SettingsStore
) : UseCase<Boolean, CheckPrepaidUseCase.Params>() {
    class Params(val phone:String?)




    override  fun run(params: Params): tb.d_2<Boolean> {
        if (session.getDeviceId() == "Prepaid"){
            val body= Gb.x_2(
                Gb.u_2(
                    api.checkValidity(
                        MsisdnUpdateRequest(
                            session.getSessionKey(),
                            msisdn = params.phone?.toInternationalPhone(),


                        )
                    ),
                    CheckPrepaidOnSuccess
                ),
                CheckPrepaidOnError
            )
            return body
        }else{
            // For any other device id, the result is built from true and the api is not called.
            return  tb.d_2.g(true)

        }
    }
    object CheckPrepaidOnSuccess:(Unit)->Boolean{
        override fun invoke(p1: Unit): Boolean = true

    }
    object CheckPrepaidOnError:(Throwable)->Boolean{
        override fun invoke(p1: Throwable): Boolean = false

    }

}
