package app.injection;

/**
 * Implemented by the activity component; the device list screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface DeviceListInjector {
}
