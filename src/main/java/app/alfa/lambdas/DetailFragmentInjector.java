/*
 * HiltDetailFragment casts its generated component to this to inject a ShopSectionFragment.
 */
package app.alfa.lambdas;

public interface DetailFragmentInjector {
    void injectDetailFragment(ShopSectionFragment fragment);

}
