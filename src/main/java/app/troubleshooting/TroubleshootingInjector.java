package app.troubleshooting;

/**
 * Implemented by the activity component; the troubleshooting screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface TroubleshootingInjector {
}
