package app.plans;

/**
 * Implemented by the activity component; the plans and bundles screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface FavoriteCountriesTypeToken5 {
}
