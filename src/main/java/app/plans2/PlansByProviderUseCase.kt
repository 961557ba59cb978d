/*
 * Fetches all plan infos and reduces them, through ProviderFilterMapper, to plan entities for one
 * provider, labelled with the given plan name.
 */
package app.plans2

import app.base.UseCase
import app.dispatch.DispatchAdapter
import app.model.PlanBundleEntity
import app.network.AlfaApiService
import io.reactivex.Observable

/**
 * Use case: fetch plans filtered by provider/category.
 */
class PlansByProviderUseCase(
    private val api: AlfaApiService,
) : UseCase<PlansByProviderUseCase.ProviderParams, List<PlanBundleEntity>>() {
    /**
     * planName becomes the lineType of every produced entity; providerId is the value the plans
     * are filtered by.
     */
    data class ProviderParams(
        val planName: String?,
        val providerId: Long
    )

    override fun run(request: ProviderParams): Observable<List<PlanBundleEntity>> {
        return api.planInfos()
            .map(DispatchAdapter(kind = 27, target = ProviderFilterMapper(request, this))) as Observable<List<PlanBundleEntity>>
    }
}
