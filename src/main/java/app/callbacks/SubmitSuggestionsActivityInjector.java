package app.callbacks;

/**
 * Implemented by the activity component; the submit suggestions screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface SubmitSuggestionsActivityInjector {
}
