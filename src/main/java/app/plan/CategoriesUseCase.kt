package app.plan

import app.dispatch.UiCallbackAdapter
import app.network.AlfaApiService
import domain.UseCase
import io.reactivex.Observable

class CategoriesUseCase(val api: AlfaApiService) : UseCase<CategoriesUseCase.CategoryParams, Any>(0) {

    override fun buildUseCaseObservable(params: CategoryParams): Observable<*> {
        // Every category is fetched on each call. Filtering by params.type happens afterwards, in
        // the mapper.
        return api.servicesCategories().map(UiCallbackAdapter(6, CategoryFilterMapper(params)))
    }

    class CategoryParams(val type: String)
}
