package app.fleet;

/**
 * Implemented by the activity component; HiltFleetActivity casts generatedComponent() to this. The screen
 * has no injected members.
 */
public interface FleetActivityInjector {
}
