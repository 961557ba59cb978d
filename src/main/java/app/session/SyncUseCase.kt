/*
 * Runs one of two sync jobs, chosen by which constructor built the object. Mode 0 zips the
 * transaction and wallet flows. Mode 1 fetches the profile only when notifications are on and the
 * stored user or phone number is missing. Source and target are kept as Any and cast back in run
 * according to mode.
 */
package app.session

import app.launch.usecases.IgnoreResultLambda
import repository.ServiceProvider
import repository.SettingsStore
import app.support3.RepositoryUseCase
import domain.UseCase
import io.reactivex.Observable
import io.reactivex.Scheduler
import phone.toLocalPhone

class SyncUseCase : UseCase<Any, Unit> {

    private val mode: Int
    private val source: Any
    private val target: Any

    constructor(
        repo: ServiceProvider,
        repositoryUseCase: RepositoryUseCase
    ) {
        this.mode = 0
        this.source = repo
        this.target = repositoryUseCase
    }

    constructor(
        userProfileUseCase: UserProfileUseCase,
        session: SettingsStore
    ) {
        this.mode = 1
        this.source = userProfileUseCase
        this.target = session
    }

    override fun run(params: Unit): Observable<Any> {
        return when (mode) {
            0 -> {
                val sp = source as ServiceProvider
                val ru = target as RepositoryUseCase

                // Both flows are observed on the scheduler value. zip pairs their emissions one to
                // one, and UnitZipFunction turns each pair into Unit.
                Observable.zip(
                    sp.getTransactionFlow().observeOn((scheduler as Scheduler)),
                    (ru.repository as ServiceProvider).getWalletFlow().observeOn(scheduler as Scheduler),
                    UnitZipFunction
                )
            }

            else -> {
                if ((target as SettingsStore).isNotificationsEnabled()) {
                    // The cast above lets target be used as SettingsStore here. An empty current
                    // number, or one whose toLocalPhone form is empty, leads to a profile fetch.
                    if (target.getUser2() != null && !target.getCurrentNumber().isNullOrEmpty() && !target.getCurrentNumber()?.toLocalPhone().isNullOrEmpty())
                        Observable.just(Unit)
                    else
                        (source as UserProfileUseCase)
                            .fetchProfile(Unit)
                            .map(IgnoreResultLambda)
                } else
                    Observable.just(Unit)
            }
        }
    }
}
