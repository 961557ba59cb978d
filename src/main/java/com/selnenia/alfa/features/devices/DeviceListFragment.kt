/*
 * Shows the devices of one category as a two-column grid. onViewCreated attaches a
 * GridLayoutManager and a DeviceListAdapter, which is given a CallbackDispatcher built with 10 and
 * this fragment. onResume sets the activity title from the category held by DeviceListActivity.
 * The view model comes from the host activity's store, so fragments sharing that scope get the
 * same instance.
 */
package com.selnenia.alfa.features.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.CallbackDispatcher
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.ShopDeviceCategory
import databinding.FragmentDeviceListBinding
import injection.DeviceListAdapter
import injection.DeviceListViewModel
import app.injection.InjectableDeviceListFragment
import app.features.observe.BaseViewModel

class DeviceListFragment : InjectableDeviceListFragment<FragmentDeviceListBinding, DeviceListViewModel>() {

  override fun getMenuRes(): Int = R.menu.menu_main

  /**
   * This is resolved once on first use and then cached. It is null when the host is not a
   * DeviceListActivity, which leaves the title null.
   */
  private val deviceCategory: ShopDeviceCategory? by lazy {
    (this.activity as? DeviceListActivity)?.deviceCategory
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflateBinding(container, FragmentDeviceListBinding::inflate)
  }

  /**
   * A null binding skips this block and leaves the list without a layout manager or adapter.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.let { binding ->
      binding.recyclerView.apply {
        layoutManager = GridLayoutManager(requireActivity(), 2)
        adapter = DeviceListAdapter(CallbackDispatcher(10, this@DeviceListFragment))
      }
    }
  }

  /**
   * The title is applied on every resume rather than once, so it is set again each time this
   * fragment returns to the foreground after another screen has changed it.
   */
  override fun onResume() {
    super.onResume()
    activityHandler?.also {
      it.setTitle(deviceCategory?.caption)
    }
  }

  override fun createViewModel(): DeviceListViewModel? = activity?.let {
    ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory, it.defaultViewModelCreationExtras)[DeviceListViewModel::class.java]
  }
}
