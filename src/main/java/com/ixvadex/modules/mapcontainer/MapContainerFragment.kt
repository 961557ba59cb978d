/*
 * Hosts a child map fragment built by whichever platform container resolves at attach time, and
 * hands callers a MapController once that map is ready. onAttach resolves the container, or shows
 * a dialog that finishes the activity when none exists. onCreate reads optional map options from
 * the arguments, onCreateView builds an empty frame, and onViewCreated adds the platform's map
 * fragment under a fixed tag. whenViewReady waits until the view exists, then requestMap finds the
 * child by that tag and asks the container for the map. platformContainer is shared by all these
 * steps and stays uninitialized when no platform is found.
 */
package com.ixvadex.modules.mapcontainer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixvadex.modules.mapcontainer.view.MapOptions as GeometryType
import app.map.MapController
import com.selnenia.alfa.R
import com.ixvadex.modules.mapcontainer.exception.PlatformNotFoundException

/**
 * A [Fragment] that hosts the map of whichever platform is available on the device.
 */
class MapContainerFragment : Fragment() {

    private var mapOptions: GeometryType? = null
    private lateinit var platformContainer: PlatformMapContainer

    /**
     * If the view exists, the map is requested at once; otherwise a listener waits for this
     * fragment's view. That listener runs after onViewCreated, so the child map fragment has been
     * added by then.
     */
    fun whenViewReady(callback: (MapController) -> Unit) {
        if (view != null) {
            requestMap(callback)
        } else {
            parentFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentViewCreated(
                        fm: FragmentManager,
                        f: Fragment,
                        v: View,
                        savedInstanceState: Bundle?
                    ) {
                        // The listener sits on the parent manager and so sees sibling fragments
                        // too; only this fragment's own view creation counts.
                        if (f !== this@MapContainerFragment) return
                        // Unregistering first makes the listener fire only once, so a view
                        // recreated later does not request the map again.
                        fm.unregisterFragmentLifecycleCallbacks(this)
                        requestMap(callback)
                    }
                },
                false
            )
        }
    }

    /**
     * Any failure is caught and the callback is never invoked, including a missing child fragment
     * or reading platformContainer before it is set.
     */
    private fun requestMap(callback: (MapController) -> Unit) {
        try {
            val mapFragment = childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG)
                ?: throw IllegalArgumentException("Map Fragment was not attached yet")
            platformContainer.getMapAsync(mapFragment, callback)
        } catch (exception: Exception) {
            // The map is not available yet; the request is dropped.
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The resolver caches its result, so only the first attach probes the platforms.
            platformContainer = PlatformMapContainer.PlatformResolver.getPlatformContainer(context)
        } catch (ignore: PlatformNotFoundException) {
            // OK finishes the host activity; if the dialog cannot be built or shown, the activity
            // is finished directly.
            try {
                val dialog = AlertDialog.Builder(requireActivity())
                dialog.setMessage("Your device does not have an app that can show the map")
                dialog.setNegativeButton(android.R.string.ok) { _, _ ->
                    activity?.finish()
                }.create().show()
            } catch (e: Exception) {
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when there are no arguments or no options under MAP_OPTIONS_KEY, and then
        // the default map fragment is used.
        mapOptions = arguments?.let {
            BundleCompat.getParcelable(it, MAP_OPTIONS_KEY, GeometryType::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The id content_map is the target of the transaction in onViewCreated.
        return FrameLayout(inflater.context).apply { id = R.id.content_map }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no platform nothing is added, and the frame stays empty.
        if (!::platformContainer.isInitialized) return
        // After recreation the child manager restores the earlier map fragment, so this check
        // keeps a second one from being added.
        if (childFragmentManager.findFragmentByTag(MAP_FRAGMENT_TAG) != null) return
        val containerFragment = mapOptions?.let(platformContainer::createMapFragment)
            ?: platformContainer.createDefaultMapFragment()
        // Committing now makes the fragment findable by tag at once, which requestMap relies on
        // right after this method returns.
        childFragmentManager.beginTransaction()
            .add(R.id.content_map, containerFragment, MAP_FRAGMENT_TAG)
            .commitNowAllowingStateLoss()
    }

    companion object {
        private const val MAP_OPTIONS_KEY = "MapFragment__mapOptions"
        private const val MAP_FRAGMENT_TAG = "MapFragment__tag__map_fragment"
    }
}
