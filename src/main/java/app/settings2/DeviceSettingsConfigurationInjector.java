/*
 * Declares how the component injects the device settings configuration fragment.
 */
package app.settings2;

import com.selnenia.alfa.features.settings.DeviceSettingsConfigurationFragment;

public interface DeviceSettingsConfigurationInjector {
  void inject(DeviceSettingsConfigurationFragment fragment);
}
