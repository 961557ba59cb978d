package app.injection;

/**
 * Implemented by the activity component; the device info screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface DeviceInfoInjector {
}
