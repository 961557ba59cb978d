/*
 * HiltShopCategoriesFragment casts its generated component to this when first attached.
 */
package app.alfa.lambdas;

import com.selnenia.alfa.features.shop.ShopServicesCategoriesFragment;

public interface ShopCategoriesInjector {
    void injectShopServicesCategories(ShopServicesCategoriesFragment fragment);
}
