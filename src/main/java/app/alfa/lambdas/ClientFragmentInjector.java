/*
 * HiltClientFragment casts its generated component to this to inject ShopPlansFragment once.
 */
package app.alfa.lambdas;

public interface ClientFragmentInjector {
    void injectClientFragment(ShopPlansFragment fragment);
}
