package app.telnorex;

/**
 * Implemented by the activity component; the TelnoRex screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface TelnoRexActivityInjector {
}
