/*
 * Wraps one of four repositories and, on run, returns the observable matching the constructor
 * used; only the profile store case combines two sources.
 */
package app.support3

import repository.ConfigSource
import repository.ProfileStore
import repository.ServiceProvider
import repository.TagStore
import reactive.Observable
import domain.UseCase

class RepositoryUseCase : UseCase<Observable<*>, Unit> {

    // Selects which repository the constructor received
    private val kind: Int
    /**
     * Cast back in run according to kind.
     */
    val repository: Any

    constructor(supportRepository: TagStore) : super(0) { kind = 0; repository = supportRepository }
    constructor(repo: ServiceProvider) : super(0) { kind = 1; repository = repo }
    constructor(repo: ProfileStore) : super(0) { kind = 2; repository = repo }
    constructor(notificationsRepository: ConfigSource) : super(0) { kind = 3; repository = notificationsRepository }

    override fun run(params: Unit): Observable<*> {

        // Kind 3 falls into else, returning the config repository.
        return when (kind) {
            0 -> (repository as TagStore).getTagsFlow()
            1 -> (repository as ServiceProvider).getWalletFlow()
            2 -> {
                val store = repository as ProfileStore
                // Both sources subscribe on the scheduler, and each summary is paired with the
                // profile emitted at the same position.
                Observable.zip(
                    store.getSummarySource().subscribeOn(scheduler),
                    store.getProfileSource().subscribeOn(scheduler)
                ) { summary, profile -> Pair(summary, profile) }
            }
            else -> (repository as ConfigSource).getConfigRepository()
        }
    }
}
