/*
 * Hosts the device info screen. The device category is read lazily from the launching intent, and
 * fragments read it through deviceCategory. On creation the activity inflates its layout, shows
 * the up arrow and styles the toolbar with the current session.
 */
package com.selnenia.alfa.features.devices

import android.os.Bundle
import app.base.AppDependencies
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.ShopDeviceCategory
import app.injection.InjectableActivity
import ui.setNavIcon as applyToolbarStyle

class DeviceInfoActivity : InjectableActivity() {
  /**
   * This is evaluated only on first access. The !! throws if the intent has no extras, and
   * fromBundle throws if "device" is missing or null.
   */
  val deviceCategory: ShopDeviceCategory by lazy {
    val args = DeviceInfoActivityArgs.fromBundle(
      this.intent.extras!!
    )
    args.device
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    inflateContent(R.layout.activity_device_info, false, true, 2131558760, true)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    toolbar?.let {
      applyToolbarStyle(AppDependencies.dataHolder.session.get(), it)
    }
  }

  /**
   * Up simply closes this activity and reports the event as handled.
   */
  override fun onSupportNavigateUp(): Boolean {
    finish()
    return true
  }
}
