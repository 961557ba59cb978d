package app.domain

import app.dto.StoreCategory
import app.network.ContentApiService
import tb.d_2
import usecase.UseCase

/** Fetches the store categories that head the Locate Us screen's pages. */
class CategoriesUseCase(private val api: ContentApiService) : UseCase<Unit, List<StoreCategory>>() {
    override fun invoke(params: Unit): d_2<List<StoreCategory>> = api.storeCategories()
}
