/*
 * Lets a generated component inject dependencies into a DeviceListFragment.
 */
package app.injection;

import com.selnenia.alfa.features.devices.DeviceListFragment;

public interface DeviceListFragmentInjector {
    void injectDeviceListFragment(DeviceListFragment fragment);
}
