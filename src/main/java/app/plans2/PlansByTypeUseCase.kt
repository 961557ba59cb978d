/*
 * Picks a source by plan type: plan categories for PLAN, service collections for BUNDLE, each
 * narrowed to the requested line name.
 */
package app.plans2

import app.base.UseCase
import app.network.AlfaApiService
import app.prefetch.ForwardingAdapter as DispatchMapper
import app.prefetch.DispatchWrapper
import app.model.PlanType
import com.selnenia.alfa.data.entity.PlansBundlesCategory
import io.reactivex.Observable

/**
 * Use case: fetch plan categories filtered by sim type.
 */
class PlansByTypeUseCase(
    private val api: AlfaApiService,
) : UseCase<PlansByTypeUseCase.PlanTypeParams, List<PlansBundlesCategory>>() {
    /**
     * name is compared against the line names by the mappers; type only picks the endpoint.
     */
    data class PlanTypeParams(
        val name: String?,
        val type: PlanType
    )

    override fun run(request: PlanTypeParams): Observable<List<PlansBundlesCategory>> {
        /**
         * With no else branch, each new PlanType value needs its own branch.
         */
        return when (request.type) {
            PlanType.PLAN -> api.planCategories()
                .map(DispatchMapper(2, FilterByTypeMapper(request))) as Observable<List<PlansBundlesCategory>>
            PlanType.BUNDLE -> api.servicesCollections()
                .map(DispatchWrapper(4, CategoryMapper(request))) as Observable<List<PlansBundlesCategory>>
        }
    }
}
