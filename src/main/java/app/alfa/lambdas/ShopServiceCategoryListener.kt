package app.alfa.lambdas

import com.selnenia.alfa.data.entity.ShopServiceCategory

/** Told which shop service category the user tapped. */
fun interface ShopServiceCategoryListener {
    fun onCategorySelected(category: ShopServiceCategory)
}
