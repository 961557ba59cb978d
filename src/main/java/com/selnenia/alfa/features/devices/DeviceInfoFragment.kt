/*
 * Shows one device category: its caption becomes the activity title and its image URI is loaded
 * into the bound image view. The category is taken from the host DeviceInfoActivity rather than
 * from fragment arguments. The view model is scoped to the host activity's store, so any fragment
 * using that same store gets the same instance.
 */
package com.selnenia.alfa.features.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.ShopDeviceCategory
import databinding.FragmentDeviceInfoBinding
import injection.DeviceInfoViewModel
import app.injection.InjectableDeviceInfoFragment
import app.features.observe.BaseViewModel

class DeviceInfoFragment : InjectableDeviceInfoFragment<FragmentDeviceInfoBinding, DeviceInfoViewModel>() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflateBinding(container, FragmentDeviceInfoBinding::inflate)
  }

  override fun getMenuRes(): Int = R.menu.menu_main

  /**
   * This is resolved once, on first use in onViewCreated, and cached. It is null when the host is
   * not a DeviceInfoActivity, which gives a null title and a null image URI.
   */
  private val deviceCategory: ShopDeviceCategory? by lazy {
    (this.activity as? DeviceInfoActivity)?.deviceCategory
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each step is skipped when the handler or binding is null.
    activityHandler?.also {
      it.setTitle(deviceCategory?.caption)
    }
    binding?.also {
      it.imageView.setImageURI(deviceCategory?.image)
    }
  }

  /**
   * Returns null when the fragment is not attached to an activity.
   */
  override fun createViewModel(): DeviceInfoViewModel? = activity?.let {
    ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[DeviceInfoViewModel::class.java]
  }
}
