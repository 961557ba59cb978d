/*
 * Requests all plan categories from the API and converts every one through PlansMapper, with no
 * filtering by line type.
 */
package app.plans2

import app.base.UseCase
import app.dispatch.TaggedDispatcher
import app.network.AlfaApiService
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import io.reactivex.Observable

/**
 * Use case: fetch plan categories from API.
 */
class FetchPlansUseCase(
    private val api: AlfaApiService,
) : UseCase<Unit, List<PlansBundlesCategory>>() {

    override fun run(request: Unit): Observable<List<PlansBundlesCategory>> {
        // PlansMapper reaches map wrapped in TaggedDispatcher rather than directly.
        return api.planCategories()
            .map(TaggedDispatcher(29, PlansMapper)) as Observable<List<PlansBundlesCategory>>
    }
}
