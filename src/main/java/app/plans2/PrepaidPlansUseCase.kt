/*
 * Loads service infos once, keeps them in cachedPlans, and filters that list for each request with
 * FilterPlansMapper.
 */
package app.plans2

import app.base.UseCase
import app.dispatch.ForwardingListener
import app.dispatch.ForwardingWrapper
import app.dto.ServiceInfo
import app.model.PlanBundleEntity
import app.network.AlfaApiService
import io.reactivex.Observable

class PrepaidPlansUseCase(
    private val api: AlfaApiService
) : UseCase<PrepaidPlansUseCase.PlansParams, List<PlanBundleEntity>>() {
    data class PlansParams(
        val planType: String?,
        val providerId: Long,
        val categoryId: Long?
    )

    /**
     * Written by CachePlansAction when the API result arrives, so a run started before then still
     * calls the API.
     */
    var cachedPlans: List<ServiceInfo>? = null

    override fun run(params: PlansParams): Observable<List<PlanBundleEntity>> {
        val source = cachedPlans?.let { Observable.just(it) }
            ?: api.serviceInfos().map(ForwardingWrapper(21, CachePlansAction(this)))
        // Filtering runs on every call, so one cached list serves different params.
        return source.map(ForwardingListener(21, FilterPlansMapper(params, this))) as Observable<List<PlanBundleEntity>>
    }
}
