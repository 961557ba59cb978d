package app.alfa.lambdas;

/**
 * Implemented by the activity component; the shop services screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface ShopServicesActivityInjector {
}
