package app.notifications;

/**
 * Implemented by the activity component; the notifications screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface NotificationsInjector {
}
