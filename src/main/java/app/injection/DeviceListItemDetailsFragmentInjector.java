/*
 * Lets a generated component inject dependencies into a DeviceListItemDetailsFragment.
 */
package app.injection;

import com.selnenia.alfa.features.devices.DeviceListItemDetailsFragment;

public interface DeviceListItemDetailsFragmentInjector {
    void injectDeviceListItemDetailsFragment(DeviceListItemDetailsFragment fragment);
}
