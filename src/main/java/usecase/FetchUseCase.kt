/*
 * Only the constructor sets kind, and invoke branches on it. The repository field holds the
 * matching dependency as Any and is cast back inside that branch.
 */
package usecase

import app.alfa.bindings.AuthResultHolder
import app.dto.UrlStatus
import app.prefetch.TripleListMerger
import Gb.u_2
import repository.ProfileStore
import tb.d_2
import tb.h_2

/**
 * Two use cases in one class, chosen by constructor: one emits the cached auth result
 * (loading it when absent), the other zips three profile lists.
 */
class FetchUseCase : UseCase<Unit, Any> {

    /**
     * The AuthResultHolder constructor sets this to 0 and the ProfileStore constructor sets it to
     * 1. Any value other than 0 takes the ProfileStore branch.
     */
    @JvmField
    val kind: Int
    @JvmField
    val repository: Any

    constructor(repo: AuthResultHolder) : super(0) {
        kind = 0
        repository = repo
    }

    constructor(repo: ProfileStore) : super(0) {
        kind = 1
        repository = repo
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(params: Unit): d_2<Any> =
        when (kind) {
            0 -> {
                val repo = repository as AuthResultHolder
                val cached = repo.authResult
                if (cached != null) {
                    d_2.g(cached)
                } else {
                    val source = repo.service.loadAuthResult()
                    // Maps the status to (isActive, url), turning a null url into an empty string,
                    // so an active status with no url gives (true, ""). The pair is stored in
                    // authResult before it is returned.
                    u_2(source) { status: UrlStatus -> val result = status.isActive to status.url.orEmpty()
                        repo.authResult = result
                        result
                    }
                }
            }
            else -> {
                val repo = repository as ProfileStore
                // This is an unchecked cast of the inherited scheduler, so it throws if that
                // scheduler is not an h_2. Each of the three flows is passed through j with it.
                val scheduler = this.scheduler as h_2
                d_2.m(
                    repo.getItemsFlow().j(scheduler),
                    repo.getDetailsFlow().j(scheduler),
                    repo.getAllItems().j(scheduler),
                    TripleListMerger
                )
            }
        } as d_2<Any>
}
