package app.account.ui;

/**
 * Implemented by the activity component; the manage profile screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface FavoriteCountriesPredicate {
}
