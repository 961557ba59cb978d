package app.dashboard;

/**
 * Implemented by the activity component; the bill history screen's base casts generatedComponent()
 * to this. The screen has no injected members.
 */
public interface MyBillInjector {
}
