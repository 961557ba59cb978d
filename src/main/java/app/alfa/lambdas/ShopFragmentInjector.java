/*
 * HiltShopFragment casts its generated component to this to inject a ShopFragment.
 */
package app.alfa.lambdas;

import com.selnenia.alfa.features.shop.ShopFragment;

public interface ShopFragmentInjector {

    void injectShopFragment(ShopFragment fragment);
}
