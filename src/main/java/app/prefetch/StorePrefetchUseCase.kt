/*
 * Queries the repository for branch locations by store id and optional area filters, then loads
 * each location's Store and collects the results into one list.
 */
package app.prefetch

import usecase.UseCase
import com.selnenia.alfa.data.entity.Store
import io.reactivex.Observable
import app.telnorex.TelnoRexFilterParams
import repository.ProfileStore

class StorePrefetchUseCase(
    val repository: ProfileStore,
) : UseCase<StorePrefetchUseCase.PrefetchParams, List<Store>>(0) {
    /**
     * concatMap waits for each Store lookup before starting the next, so results keep query order;
     * toList emits once on completion, as an empty list when nothing matches.
     */
    override fun buildObservable(params: PrefetchParams): Observable<List<Store>> =
        repository
            .queryRange(
                params.storeId,
                params.bounds?.cazaId,
                params.bounds?.storeTypeId,
                params.bounds?.areaId,
            ).flatMapIterable { ListToIterable(it as List<app.dto.BranchLocation>) }
            .concatMap(
                PrefetchStoreMapper(params, this)::invoke,
            ).toList()
            .toObservable()

    /**
     * A null bounds sends null for all three filter values.
     */
    class PrefetchParams(
        val storeId: Long?,
        val bounds: TelnoRexFilterParams?,
    )
}
