package app.account2

import usecase.UseCase
import app.network.ServiceApi
import repository.ServiceProvider
import repository.SettingsStore
import tb.d_2

class AccountDetailsUseCase constructor(val accountDetailsRepo: ServiceProvider, val session: SettingsStore, val api: ServiceApi) : UseCase<Unit, AccountDetailsLinch>() {

    override fun invoke(params: Unit): d_2<AccountDetailsLinch> {
        // Each session-source value is wrapped in a TransactionDispatcher, with Int.MAX_VALUE
        // passed as the second argument.
        return accountDetailsRepo.getSessionSource().f({ accountDetailsDtoCard ->
                TransactionDispatcher(accountDetailsDtoCard)
            },Int. MAX_VALUE)
    }

}
