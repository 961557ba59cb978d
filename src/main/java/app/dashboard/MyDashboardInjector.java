package app.dashboard;

/**
 * Implemented by the activity component; the dashboard screen's base casts generatedComponent() to
 * this. The screen has no injected members.
 */
public interface MyDashboardInjector {
}
