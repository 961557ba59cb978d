package app.alfa.lambdas;

/**
 * Implemented by the fragment component; the screen's base casts its component to this on first
 * attach.
 */
public interface ShopAppsFragmentInjector {
    void injectShopAppsFragment(ShopAppsFragment shopAppsFragment);
}
