/*
 * HiltShopServiceDetailsFragment casts its generated component to this on first attach.
 */
package app.alfa.lambdas;

import com.selnenia.alfa.features.shop.ShopServiceDetailsFragment;

public interface ShopServiceDetailsInjector {
    void injectShopServiceDetails(ShopServiceDetailsFragment fragment);
}
