/*
 * Chooses its stream by kind. Kind 0 fetches operator apps mapped through ServiceListMapper, kind
 * 1 fetches offers and promos mapped through OfferItemMapper, and any other kind asks a
 * DataRepository for a filtered source. repo holds either the API service or that repository, and
 * each branch casts it to match.
 */
package app.plan

import app.dispatch.DispatchAdapter
import app.model.StringTriple
import app.network.AlfaApiService
import app.offers2.OfferItemMapper
import usecase.UseCase
import repository.DataRepository
import reactive.Observable

class ServiceUseCase : UseCase<Any?, Any?> {
    val repo : Any
    val kind: Int

    /**
     * With this constructor, kind should be 0 or 1, since any other kind casts repo to
     * DataRepository.
     */
    constructor(api: AlfaApiService, kind: Int) : super(0) {
        this.kind = kind
        this.repo = api
    }

    /**
     * Fixes kind at 2, so buildUseCaseObservable takes the repository branch, where arg must be a
     * StringTriple.
     */
    constructor(repo: DataRepository) : super(0) {
        this.kind = 2
        this.repo = repo
    }

    override fun buildUseCaseObservable(arg: Any?): Observable<*> {
        return when (kind) {
            0 -> {
                (repo as AlfaApiService).operatorApps()
                    .map(DispatchAdapter(kind = 4, target = ServiceListMapper.instance))
            }
            1 -> {
                (repo as AlfaApiService).offersAndPromos()
                    .map(DispatchAdapter(kind = 26, target = OfferItemMapper.instance))
            }
            else -> {
                (repo as DataRepository).getFilteredSource(arg as StringTriple)
            }
        }
    }
}
