/*
 * Pairs one static shop category with the first fetched NamedItemDto whose name equals the
 * category's name. When languageCode is "ar", the category's localizedName is used instead, and
 * the item is null if none match.
 */
package app.alfa.lambdas

import app.dto.NamedItemDto

class CategoryItemFinder(private val items: List<NamedItemDto>,
                         private val languageCode: String) : Function1<ShopCategories.Category, Pair<ShopCategories.Category, NamedItemDto?>> {

    public override fun invoke(staticItem: ShopCategories.Category): Pair<ShopCategories.Category, NamedItemDto?> {
        fun NamedItemDto.name(): String = if (languageCode == "ar") staticItem.localizedName else staticItem.name
        return Pair(staticItem, items.firstOrNull { it.name == it.name() })
    }
}
