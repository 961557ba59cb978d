package app.belvorix.web;

/**
 * Implemented by the activity component; HiltBelvoRixActivity casts generatedComponent() to this. The screen
 * has no injected members.
 */
public interface BelvoRixActivityInjector {
}
