/*
 * Turns one line's MSISDN details into a single service record by calling the bundle API's
 * getServices. It picks the request form from the params: numericId goes as id, otherwise uuid
 * goes as alias, and with neither the stream emits an AppException. Every detail field is
 * encrypted with the use case's encryptor, and absent ones become empty strings. The returned list
 * is reduced to its first service and bridged into an RxJava 3 Observable through a Flowable.
 */
package app.bundle

import com.selnenia.alfa.data.api.dto.AlfaServiceDTO
import com.selnenia.alfa.exception.AppException
import api.request2.LineDetailsRequest
import app.dto.MsisdnDetails
import app.security.encrypt
import io.reactivex.rxjava3.core.Observable

/**
 * A function object, so that GetServiceDetailsFromInfoUseCase can pass it to flatMap as a method
 * reference. It reads api, session and encryptor from the use case it holds.
 */
internal class BuildServiceRequest(
  private val params: GetServiceDetailsFromInfoUseCase.Params,
  private val useCase: GetServiceDetailsFromInfoUseCase,
) : (MsisdnDetails.Msisdn) -> Observable<AlfaServiceDTO> {
  override fun invoke(details: MsisdnDetails.Msisdn): Observable<AlfaServiceDTO> {
    val numericId = params.numericId
    val code = params.code
    // numericId is checked first, so when both numericId and uuid are set, the id request is sent
    // and uuid is ignored.
    val services = if (numericId != null) {
      // The session key is read again on every invoke and sent unencrypted. code is encrypted,
      // while lineType goes as it is.
      val api = useCase.api.getServices(
          LineDetailsRequest(
          accessToken = useCase.session.getSessionKey(),
          mSISDN = code.encrypt(useCase.encryptor),
          lineType = params.type,
          id = numericId,
          serviceClass = details.serviceClass?.toString()?.let { it.encrypt(useCase.encryptor) } ?: "",
          bundle = details.bundle?.let { it.encrypt(useCase.encryptor) } ?: "",
          memberType = details.memberType?.toString()?.let { it.encrypt(useCase.encryptor) } ?: "",
          paymentMethod = details.paymentMethod?.let { it.encrypt(useCase.encryptor) } ?: "",
          plan = details.plan?.let { it.encrypt(useCase.encryptor) } ?: "",
          status = details.status?.let { it.encrypt(useCase.encryptor) } ?: "",
          statusReasonCode = details.statusReasonCode?.let { it.encrypt(useCase.encryptor) } ?: "",
          // sent as "1" / "0"
          isMot = details.isMot?.let { (if (it) 1 else 0).toString().encrypt(useCase.encryptor) } ?: "",
          result = details.result?.let { it.encrypt(useCase.encryptor) } ?: "",
        ),
      )
      // ServiceFromList keeps only the first service of the response. BUFFER only affects the
      // Flowable step used to reach the Observable.
      Observable.fromPublisher(api.map(ServiceFromList).toFlowable(io.reactivex.BackpressureStrategy.BUFFER))
    } else if (params.uuid != null) {
      // Same fields as the numericId request, except that uuid goes as the alias instead of id.
      val api = useCase.api.getServices(
          LineDetailsRequest(
          accessToken = useCase.session.getSessionKey(),
          mSISDN = code.encrypt(useCase.encryptor),
          lineType = params.type,
          alias = params.uuid,
          serviceClass = details.serviceClass?.toString()?.let { it.encrypt(useCase.encryptor) } ?: "",
          bundle = details.bundle?.let { it.encrypt(useCase.encryptor) } ?: "",
          memberType = details.memberType?.toString()?.let { it.encrypt(useCase.encryptor) } ?: "",
          paymentMethod = details.paymentMethod?.let { it.encrypt(useCase.encryptor) } ?: "",
          plan = details.plan?.let { it.encrypt(useCase.encryptor) } ?: "",
          status = details.status?.let { it.encrypt(useCase.encryptor) } ?: "",
          statusReasonCode = details.statusReasonCode?.let { it.encrypt(useCase.encryptor) } ?: "",
          // sent as "1" / "0"
          isMot = details.isMot?.let { (if (it) 1 else 0).toString().encrypt(useCase.encryptor) } ?: "",
          result = details.result?.let { it.encrypt(useCase.encryptor) } ?: "",
        ),
      )
      Observable.fromPublisher(api.map(ServiceFromListAlt).toFlowable(io.reactivex.BackpressureStrategy.BUFFER))
    } else if (params.altId != null) {
      // An altId without numericId or uuid gets the same AppException as having no identifier at
      // all. The error is emitted through the Observable, not thrown.
      Observable.error<AlfaServiceDTO>(AppException("Invalid navigation for Alfa Service"))
    } else {
      Observable.error<AlfaServiceDTO>(AppException("Invalid navigation for Alfa Service"))
    }
    return services
  }
}
