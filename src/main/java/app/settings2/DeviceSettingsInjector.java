/*
 * Declares how the component injects the device settings fragment.
 */
package app.settings2;

import com.selnenia.alfa.features.settings.DeviceSettingsFragment;

public interface DeviceSettingsInjector {
  void inject(DeviceSettingsFragment fragment);
}
