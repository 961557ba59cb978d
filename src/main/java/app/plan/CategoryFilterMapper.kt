/*
 * Keeps only the categories whose line type matches the requested type, then turns them into shop
 * categories and prefixes each image path with the website URL.
 */
package app.plan

import app.dto.ServicesCategory
import app.network.ApiUrls
import com.selnenia.alfa.data.entity.ShopServiceCategory

class CategoryFilterMapper(val params: CategoriesUseCase.CategoryParams) : (List<ServicesCategory>) -> List<ShopServiceCategory> {

    /**
     * Filtering runs before mapping. A null name becomes an empty string, and a null image stays
     * null rather than becoming the bare URL.
     */
    override fun invoke(raw: List<ServicesCategory>): List<ShopServiceCategory> {
        // Filter by type (Prepaid / Postpaid)
        val filtered = raw.filter { cat ->
            val serviceType = when (cat.lineType) {
                0 -> "Prepaid"
                1 -> "Postpaid"
                else -> null
            }
            // Line type 0 matches Prepaid and 1 matches Postpaid. Any other value gives null,
            // which never equals the non-null requested type, so a category with lineType 2 is
            // always dropped.
            serviceType == params.type
        }

        // Map to domain ShopServiceCategory
        return filtered.map { item: ServicesCategory ->
            ShopServiceCategory(
                name = item.name ?: "",
                id = item.id,
                image = item.image?.let { ApiUrls.websiteUrl + it }
            )
        }
    }
}
