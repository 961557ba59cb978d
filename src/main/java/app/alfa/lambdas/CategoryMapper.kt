/*
 * Turns a category-to-item pair plus a string holder into a ShopDeviceCategory.
 */
package app.alfa.lambdas

import android.app.Application
import app.data.mapping.ValueHolder
import app.dto.NamedItemDto
import com.selnenia.alfa.data.entity.ShopDeviceCategory

class CategoryMapper(private val pair: Pair<ShopCategories.Category, NamedItemDto?>,
                     private val application: Application) : Function1<ValueHolder<String>, ShopDeviceCategory> {

    public override fun invoke(holder: ValueHolder<String>): ShopDeviceCategory {
        fun ShopCategories.Category.title(): String = application.getString(titleRes)
        val (staticItem, item) = pair
        staticItem.title()
        // With no matched item, the id falls back to "-1" and the name to an empty string. The
        // holder's value and the category's type pass through unchanged.
        return ShopDeviceCategory(item?.id?.toString() ?: "-1", item?.name ?: "", holder.value, staticItem.type)
    }
}
