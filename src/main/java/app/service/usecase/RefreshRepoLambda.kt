package app.service.usecase

import app.model.UserInfo as UserProfile
import io.reactivex.Observable

/**
 * Ignores the verified profile and only triggers a reload of account details.
 */
class RefreshRepoLambda(
    val owner: PhoneVerificationUseCase
) : (UserProfile) -> Observable<Unit> {

    override fun invoke(@Suppress("UNUSED_PARAMETER") it: UserProfile) = owner.accountRepo.reloadAccountDetails()
}
