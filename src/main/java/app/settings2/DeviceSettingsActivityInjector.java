package app.settings2;

/**
 * Implemented by the activity component; the device settings screen's base casts its component to this. The
 * screen has no injected members.
 */
public interface DeviceSettingsActivityInjector {
}
