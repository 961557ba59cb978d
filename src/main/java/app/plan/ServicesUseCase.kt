package app.plan

import app.dispatch.ListenerAdapter
import app.network.AlfaApiService
import domain.UseCase
import io.reactivex.Observable

class ServicesUseCase(val api: AlfaApiService) : UseCase<ServicesUseCase.QueryParams, Any>(0) {

    override fun buildUseCaseObservable(params: QueryParams): Observable<*> {
        // The request takes no arguments. key and id reach only PlanMapper.
        return api.serviceInfos().map(ListenerAdapter(2, PlanMapper(params)))
    }

    class QueryParams(val key: String?, val id: Long)
}
