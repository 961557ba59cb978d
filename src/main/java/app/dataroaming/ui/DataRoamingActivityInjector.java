package app.dataroaming.ui;

/**
 * Implemented by the activity component; the data roaming screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface DataRoamingActivityInjector {
}
