/*
 * Shows one device item's details: the item's value is the image URI and its body is the title
 * text. The item comes from this fragment's own arguments, while DeviceListViewModel is taken from
 * the host activity's store. The view model is shared with any fragment of that activity using the
 * same class. The activity title is cleared once the view is ready.
 */
package com.selnenia.alfa.features.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.DeviceItem
import databinding.FragmentDeviceListItemDetailsBinding
import injection.DeviceListViewModel
import app.injection.InjectableDeviceListItemDetailsFragment
import app.features.observe.BaseViewModel

class DeviceListItemDetailsFragment : InjectableDeviceListItemDetailsFragment<FragmentDeviceListItemDetailsBinding, DeviceListViewModel>() {
  override fun getMenuRes(): Int = R.menu.menu_main

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflateBinding(container, FragmentDeviceListItemDetailsBinding::inflate)
  }

  /**
   * This is parsed on first access. requireArguments throws when no arguments were set, and
   * fromBundle throws when "deviceItem" is missing or null. Either way, onViewCreated fails at
   * once instead of drawing empty fields.
   */
  private val deviceItem: DeviceItem by lazy {
    val args = DeviceListItemDetailsFragmentArgs.fromBundle(
      requireArguments()
    )
    args.deviceItem
  }

  /**
   * Blanks the title through the activity handler, and does nothing when no handler is set.
   */
  override fun onViewReady() {
    activityHandler?.setTitle("")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.also {
      it.imageView.setImageURI(deviceItem.value)
      it.titleText.text = deviceItem.body
    }
  }

  override fun createViewModel(): DeviceListViewModel? = activity?.let {
    ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[DeviceListViewModel::class.java]
  }
}
