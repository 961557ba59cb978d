package app.plans2

import app.base.UseCase
import app.model.PlanBundleEntity
import io.reactivex.Observable
import repository.DataRepository

/**
 * Use case: fetch a single plan by its ID from the repository.
 */
class PlanByIdUseCase(
    private val repository: DataRepository,
) : UseCase<PlanByIdUseCase.PlanIdParams, PlanBundleEntity>() {
    data class PlanIdParams(val planId: String)

    /**
     * The plan id goes to the repository as is. No mapping happens here.
     */
    override fun run(request: PlanIdParams): Observable<PlanBundleEntity> {
        return repository.getNamedSource(request.planId) as Observable<PlanBundleEntity>
    }
}
