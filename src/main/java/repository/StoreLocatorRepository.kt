package repository

import Gb.o_2
import Gb.u_2
import app.dto.BranchLocation
import app.dto.NamedChoice
import app.dto.NamedItem
import app.dto.NamedOption
import app.dto.StoreCategory
import app.network.ContentApiService
import tb.d_2

/**
 * The Locate Us screens' ProfileStore: the CMS's stores, store categories, regions (areas), districts (kazas) and store
 * types. queryRange(category, kaza, store type, area) gives the stores that match every id given (a null id matches
 * all), as StorePrefetchUseCase passes them.
 */
class StoreLocatorRepository(private val api: ContentApiService) : ProfileStore {

    override fun getItemsFlow(): d_2<List<NamedOption>> = api.districts()

    override fun getDetailsFlow(): d_2<List<NamedItem>> = api.storeTypesOfServices()

    override fun getAllItems(): d_2<List<NamedChoice>?> = u_2(api.regions()) { it }

    override fun getItemById(id: Long): d_2<StoreCategory> =
        u_2(api.storeCategories()) { categories -> categories.first { it.categoryId == id } }

    override fun queryRange(start: Long?, end: Long?, offset: Long?, limit: Long?): o_2<*> = o_2 {
        api.stores().value().filter { store: BranchLocation ->
            (start == null || store.categoryIds.orEmpty().contains(start)) &&
                (end == null || store.districtId == end) &&
                (offset == null || store.typeOfServiceIds.orEmpty().contains(offset)) &&
                (limit == null || store.areaId == limit)
        }
    }

    /** The stores with their categories (RepositoryUseCase's profile and summary pair). */
    override fun getProfileSource(): u_2<*, *> = u_2(api.stores()) { it }

    override fun getSummarySource(): u_2<*, *> = u_2(api.storeCategories()) { it }
}
