/*
 * Hosts the device list for one category, which is read lazily from the launching intent's
 * "device" extra. onCreate inflates the layout, shows the up arrow and styles the toolbar with the
 * current session. Up is handed to DialogHelper together with the nav controller found for
 * mainNavHostFragment, instead of finishing the activity directly.
 */
package com.selnenia.alfa.features.devices

import android.os.Bundle
import app.base.AppDependencies
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.ShopDeviceCategory
import helpers.DialogHelper
import app.injection.InjectableActivityCompat
import navigation.NavigationHelper
import ui.setNavIcon as applyToolbarStyle

class DeviceListActivity : InjectableActivityCompat() {
  /**
   * On first access this throws if the extras are missing or lack a non-null "device".
   */
  val deviceCategory: ShopDeviceCategory by lazy {
    val args = DeviceListActivityArgs.fromBundle(
      this.intent.extras!!
    )
    args.device
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    inflateContent(R.layout.activity_device_list, false, true, 2131558760, true)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    toolbar?.let {
      applyToolbarStyle(AppDependencies.dataHolder.session.get(), it)
    }
  }

  /**
   * Always reports up as handled, whatever DialogHelper does with it.
   */
  override fun onSupportNavigateUp(): Boolean {
    DialogHelper.navigateUp(NavigationHelper.findNavController(this, R.id.mainNavHostFragment), this)
    return true
  }
}
