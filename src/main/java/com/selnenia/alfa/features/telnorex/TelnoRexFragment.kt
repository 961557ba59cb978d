/*
 * Shows store categories in a tabbed pager and runs a location fetcher for the screen's lifetime.
 * A menu toggle switches the pager adapter between list and map modes. The view model is taken
 * from the activity, so its `initialized` flag keeps the chosen mode whenever a new adapter is
 * built from fresh category results. In `onActivityCreated`, the categories observer is attached
 * before the fetch runs, and the location client is started last. Later, `onResume` and `onPause`
 * toggle the client's paused state, and `onDestroyView` stops it.
 */
package com.selnenia.alfa.features.telnorex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.fragment.findNavController
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.FragmentTelnoRexBinding
import app.injection2.LiveDataUseCaseNoRetry
import telnorex.BindingFragment
import app.telnorex.CategoryPagerAdapter
import app.telnorex.TelnoRexLocationCallback
import app.telnorex.TelnoRexViewModel
import app.telnorex.LocationRequestConfigurer
import app.location.fetch.FragmentLocationFetcher
import app.location.fetch.LocationRequest2 as LocationRequestSettings
import app.features.observe.observeUiState
import app.dto.StoreCategory

class TelnoRexFragment : BindingFragment<FragmentTelnoRexBinding, TelnoRexViewModel>() {
    var adapter: CategoryPagerAdapter? = null
    private var toggleItem: MenuItem? = null

    /**
     * Created on first access, usually by `start()` in `onActivityCreated`, though an earlier
     * activity or permission result also creates it here.
     */
    private val locationClient by lazy {
        FragmentLocationFetcher(this, requireActivity()).apply {
            pauseInBackground = true
            locationRequest = LocationRequestSettings().also(LocationRequestConfigurer)
            listener = TelnoRexLocationCallback(this@TelnoRexFragment)
        }
    }

    private val menuProvider = object : MenuProvider {
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            // The icon and title show the mode being entered. Leaving list mode shows map_view,
            // and entering it shows list_view, matching what `onPrepareMenu` derives from
            // `adapter.listMode`.
            return when (menuItem.itemId) {
                R.id.action_toggle -> {
                    val isList = adapter?.listMode == true
                    if (isList) {
                        // The flag is written to the activity-scoped view model, so the next
                        // adapter built from category results starts in this mode.
                        createViewModel()?.initialized = false
                        adapter?.apply {
                            listMode = false
                            notifyDataSetChanged()
                        }

                        toggleItem?.setTitle(R.string.map_view)
                        toggleItem?.setIcon(R.mipmap.ic_map)
                    } else {
                        createViewModel()?.initialized = true
                        adapter?.changeListMode(true)

                        toggleItem?.setTitle(R.string.list_view)
                        toggleItem?.setIcon(R.mipmap.ic_list)
                    }

                    true
                }
                else -> {
                    false
                }
            }
        }

        override fun onMenuClosed(menu: Menu) {}

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_locate_us_toggle, menu)
        }

        // Keeps a reference to the toggle item for `onMenuItemSelected`. If no adapter exists yet,
        // the item keeps the menu resource's own title and icon.
        override fun onPrepareMenu(menu: Menu) {
            val item = menu.findItem(R.id.action_toggle)
            toggleItem = item

            adapter?.let {
                val isList = it.listMode
                val toggle = toggleItem ?: return

                toggle.setTitle(if (isList) {
                    R.string.list_view
                } else {
                    R.string.map_view
                })
                toggle.setIcon(if (isList) {
                    R.mipmap.ic_list
                } else {
                    R.mipmap.ic_map
                })
            }

        }
    }

    override fun getAnalyticsScreenName(): String =
        "TelnoRexScene"

    fun shouldShowBack(): Boolean = true

    override fun onViewReady() {
        actionBar?.setTitle(R.string.locate_us)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(container, FragmentTelnoRexBinding::inflate, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to `viewLifecycleOwner`, so the provider is removed when the view is destroyed and
        // not added twice on re-creation.
        activity?.addMenuProvider(
            menuProvider,
            viewLifecycleOwner
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both result callbacks pass the event to the location client before the default handling.
        locationClient.onActivityResult(requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        locationClient.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeUiState(createViewModel()?.categoriesResult) {
            // Any value that is not a category list ends the block early with null and leaves the
            // current adapter in place.
            val list = it as? List<StoreCategory> ?: return@observeUiState null

            // A new adapter is made on every emitted list. Its mode comes from
            // `viewModel.initialized`, so a list-mode choice carries over.
            adapter = CategoryPagerAdapter(
                requireActivity(),
                childFragmentManager,
                list, createViewModel()?.initialized == true
            )

            binding?.apply {
                container.adapter = adapter
                // Keeps every category page alive instead of recreating pages as the user swipes.
                container.offscreenPageLimit = Int.MAX_VALUE
                // Opens on the second tab, at index 1, rather than the first.
                container.currentItem = 1

                containerTab.setupWithViewPager(container)

                // For each of the tags "f0" to "f2" found in the parent fragment manager, runs the
                // adapter's `startUpdate`/`finishUpdate` pair once against the pager.
                for (i in 0..2) {
                    val child = parentFragmentManager.findFragmentByTag("f$i") ?: continue
                    adapter?.startUpdate(container)
                    adapter?.finishUpdate(container)
                }
            }
        }

        binding?.apply {
            button.setOnClickListener {
                findNavController().navigate(TelnoRexFragmentDirections.actionTelnoRexToView())
            }
        }

        // Skipped when the fragment has no activity, because `createViewModel` then returns null.
        // The use case is given `categoriesResult`, the LiveData observed above, along with a
        // block that calls `fetchCategories`.
        createViewModel()?.let { viewModel ->
            LiveDataUseCaseNoRetry(
                viewModel.repository,
                Unit,
                viewModel.categoriesResult,
                viewModel.exceptionFactory
            ) {
                viewModel.fetchCategories()
            }.execute()
        }
        locationClient.start()
    }

    override fun onResume() {
        super.onResume()
        locationClient.paused = false
    }

    override fun onPause() {
        super.onPause()
        val client = locationClient
        // Pauses only when background pausing is on and the client's state is 4 or more.
        // `onResume` clears the flag unconditionally.
        if (client.pauseInBackground && client.state >= 4) {
            client.paused = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        locationClient.stop()
    }

    override fun createViewModel(): TelnoRexViewModel? {
        // Returns null while detached. Otherwise it returns the activity-scoped instance, which is
        // shared across calls and across recreations of this fragment.
        return activity?.let {
            ViewModelProvider(it).get<TelnoRexViewModel>()
        }
    }

}
