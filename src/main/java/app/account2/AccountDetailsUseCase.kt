/*
 * Builds the account-details result by taking the session source from accountDetailsRepo and
 * turning each emitted value into an ObservableSource of AccountDetailsLinch through a callback
 * dispatcher that receives this use case.
 */
package app.account2

import usecase.UseCase
import app.network.ServiceApi
import repository.ServiceProvider
import repository.SettingsStore
import tb.d_2

/**
 * The dispatcher is handed this instance, so these three public constructor properties stay
 * reachable from it.
 */
class AccountDetailsUseCase constructor(val accountDetailsRepo: ServiceProvider, val session: SettingsStore, val api: ServiceApi) : UseCase<Unit, AccountDetailsLinch>() {

    override fun invoke(params: Unit): d_2<AccountDetailsLinch> {
        // Each session-source value goes through CallbackDispatcher kind 6, with Int.MAX_VALUE
        // passed as the second argument.
        return accountDetailsRepo.getSessionSource().f({ accountDetailsDtoCard ->
                app.callbacks.CallbackDispatcher(6, this)(accountDetailsDtoCard) as io.reactivex.ObservableSource<AccountDetailsLinch>
            },Int. MAX_VALUE)
    }

}
