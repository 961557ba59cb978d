package app.alfa.lambdas

import android.app.Application
import app.dto.NamedItemDto
import com.selnenia.alfa.data.entity.ShopDeviceCategory
import io.reactivex.ObservableSource
import repository.AliasRepository

/**
 * Builds the shop's device category from a mapped category: its image comes from the alias flow
 * named by the category key, else from the server item; its title is the category's string.
 */
class ShopCategoryImageLoader(private val imagesRepository: AliasRepository, private val application: Application) :
    (Pair<ShopCategories.Category, NamedItemDto?>) -> ObservableSource<ShopDeviceCategory> {

    override fun invoke(mapped: Pair<ShopCategories.Category, NamedItemDto?>): ObservableSource<ShopDeviceCategory> {
        val (category, item) = mapped
        return imagesRepository.getAliasFlow(category.key).map { holder ->
            ShopDeviceCategory(
                id = item?.id?.toString() ?: category.key,
                name = application.getString(category.titleRes),
                image = holder.value ?: item?.image,
                type = category.type,
            )
        }
    }
}
