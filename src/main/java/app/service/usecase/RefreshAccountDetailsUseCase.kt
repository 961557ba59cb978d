/*
 * Passes each account details item from the transaction flow through unchanged, after storing its
 * category via setEmail and copying its display name onto the stored user.
 */
package app.service.usecase

import domain.UseCase
import app.dto.AccountDetailsDto
import io.reactivex.Observable
import repository.ServiceProvider
import repository.SettingsStore

class RefreshAccountDetailsUseCase(
    val repo: ServiceProvider,
    val session: SettingsStore
) : UseCase<AccountDetailsDto, Unit>(0) {

    override fun buildUseCaseObservable(params: Unit): Observable<AccountDetailsDto> {
        return repo.getTransactionFlow().flatMap({ accountDetailsDto ->
            session.setEmail(accountDetailsDto.category.orEmpty())
            // If getUser2 returns null, setUser receives null.
            session.setUser(session.getUser2()?.apply { displayName = accountDetailsDto.displayName.orEmpty() })
            Observable.just(accountDetailsDto)
        }, Int.MAX_VALUE)
    }
}
