/*
 * Maps one branch location to an Observable of a single Store read from the use case's repository
 * and converted through ResultHandler.
 */
package app.prefetch

import com.selnenia.alfa.data.entity.Store
import kotlin.collections.first as q
import io.reactivex.Observable
import app.dto.BranchLocation
import app.dataroaming.ui.ResultHandler

class PrefetchStoreMapper(
    val params: StorePrefetchUseCase.PrefetchParams,
    val useCase: StorePrefetchUseCase,
) : (BranchLocation) -> Observable<Store> {
    override fun invoke(p1: BranchLocation): Observable<Store> =
        (
            params.storeId?.let {
                // A non-null storeId is used for every location; otherwise the first categoryIds
                // entry is used, e.g. [5, 9] gives 5, null gives 1, and an empty list makes
                // first() throw.
                useCase.repository
                    .getItemById(it)
            } ?: useCase.repository.getItemById(
                p1.categoryIds?.let { it.q() } ?: 1L,
            )
        ).map(
            { ResultHandler(useCase, 2, p1)(it) as Store },
        )
}
