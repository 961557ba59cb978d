/*
 * Declares how the component injects the settings fragment.
 */
package app.settings2;

import com.selnenia.alfa.features.settings.SettingsFragment;

public interface SettingsInjector {
  void inject(SettingsFragment fragment);
}
