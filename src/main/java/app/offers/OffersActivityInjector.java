package app.offers;

/**
 * Implemented by the activity component; the offers screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface OffersActivityInjector {
}
