package app.alfa.lambdas

import app.dto.NamedItemDto

/**
 * Pairs a fixed shop category with the server's device category of the same name: the Arabic
 * name when the app language is "ar", the English one otherwise. A category the server does not
 * list is paired with null.
 */
class ShopCategoryMapper(private val items: List<*>, private val languageCode: String?) :
    (ShopCategories.Category) -> Pair<ShopCategories.Category, NamedItemDto?> {

    override fun invoke(category: ShopCategories.Category): Pair<ShopCategories.Category, NamedItemDto?> {
        val name = if (languageCode == "ar") category.localizedName else category.name
        val item = items.filterIsInstance<NamedItemDto>().firstOrNull { it.name == name }
        return Pair(category, item)
    }
}
