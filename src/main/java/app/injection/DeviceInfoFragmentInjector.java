/*
 * Lets a generated component inject dependencies into a DeviceInfoFragment.
 */
package app.injection;

import com.selnenia.alfa.features.devices.DeviceInfoFragment;

public interface DeviceInfoFragmentInjector {
    void injectDeviceInfoFragment(DeviceInfoFragment fragment);
}
