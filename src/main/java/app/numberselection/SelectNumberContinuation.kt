/*
 * Runs after the sign-out step: it stores the selected number as the session nickname, then either
 * verifies the phone with the confirmation code or completes with a single Unit.
 */
package app.numberselection

import app.alfa.lambdas.LambdaDispatcher
import app.prefetch.ForwardingAdapter
import app.service.usecase.PhoneVerificationUseCase
import io.reactivex.Observable

class SelectNumberContinuation(
   val owner: SelectNumberUseCase,
   val params: SelectNumberUseCase.Params
) : Function1<Boolean, Observable<Any>> {

    override fun invoke(ignored: Boolean): Observable<Any> {
        owner.session.setNickname(params.selectedNumber)
        val code = params.confirmationCode

        return if (code != null) {
            // Verify phone
            owner.session.logout()
            // Needs a non-null repository whenever a confirmation code is given; otherwise the !!
            // throws NullPointerException.
            owner.repository!!.buildUseCaseObservable(PhoneVerificationUseCase.PhoneParams(code))
                .map(ForwardingAdapter(13, LambdaDispatcher(29, owner)))
        } else {
            Observable.just(Unit)
        }
    }
}
