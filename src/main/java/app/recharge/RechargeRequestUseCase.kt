/*
 * Requests a postpaid payment for the chosen product, amount and phone number and emits the
 * transaction id as a TextValue.
 */
package app.recharge

import usecase.UseCase
import app.model.DepositTransaction
import app.network.ServiceApi
import api.request2.PostpaidPayRequestPaymentRequest
import repository.SettingsStore
import io.reactivex.Observable
import java.math.BigDecimal

class RechargeRequestUseCase constructor(
    private val api: ServiceApi,
    private val session: SettingsStore
) : UseCase<RechargeRequestUseCase.RechargeParams, Any>() {

    class RechargeParams(val product: DepositTransaction?, val amount: BigDecimal?, val phoneNumber: String?)

    override fun c(params: RechargeParams): Observable<Any> {
        return Observable.fromCallable(FetchFavoriteCountriesLambda())
            .switchMap {
                api.postpaidPayRequestPayment(
                    PostpaidPayRequestPaymentRequest(
                        session.getSessionKey(),
                        params.product?.id,
                        params.amount?.toPlainString(),
                        params.phoneNumber
                    )
                ).map(ReferenceMapper)
            }
    }
}
