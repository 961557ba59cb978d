package app.services.ui;

/**
 * Implemented by the activity component; the my services screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface MyServicesActivityInjector {
}
