/*
 * Works as both a Kotlin function and an RxJava Function; it ignores the profile and returns the
 * owner's account reload observable.
 */
package app.service.usecase

import app.model.UserInfo as UserProfile
import io.reactivex.Observable

class RefreshRepoLambda(
    val owner: PhoneVerificationUseCase
) : (UserProfile) -> Observable<Unit>, io.reactivex.functions.Function<Any?, Observable<Unit>> {

    override fun invoke(@Suppress("UNUSED_PARAMETER") it: UserProfile) = owner.accountRepo.reloadAccountDetails()

    override fun apply(profile: Any) = invoke(profile as UserProfile)
}
