/*
 * Shows a map with a toolbar and a locale-dependent title image, and is opened for result from a
 * fragment with a start coordinate. The map lives in a MapContainerFragment that is added at
 * creation. Once its view is ready, the location fetcher is started and the map is passed to a
 * FragmentCallback and stored. Permission and activity results with their own request codes go to
 * the location fetcher, which is stopped in onDestroy. Callers read the picked Location and
 * Address from the result Intent through the extract helpers.
 */
package com.selnenia.alfa.features.support

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.base.AppDependencies
import app.callbacks.MapHiltActivity
import app.location.fetch.ActivityLocationFetcher
import app.map.MapController
import app.alfa.lambdas.FragmentCallback
import com.selnenia.alfa.R
import com.selnenia.alfa.databinding.ActivityMapBinding
import com.ixvadex.modules.mapcontainer.MapContainerFragment
import altavia.getTitleResId

class MapActivity : MapHiltActivity<ActivityMapBinding>() {
    companion object {
        private const val EXTRA_START = "map_start"
        private const val EXTRA_LOCATION = "map_location"
        private const val EXTRA_ADDRESS = "map_address"

        /** Opens the map centred on start; the pick comes back to the fragment's onActivityResult. */
        fun openForResult(fragment: androidx.fragment.app.Fragment, start: com.google.android.gms.maps.model.LatLng, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), MapActivity::class.java)
                .putExtra(EXTRA_START, doubleArrayOf(start.latitude, start.longitude))
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Both extract helpers return null when data is null or the extra is absent.
         */
        fun extractLocationFrom(data: Intent?): android.location.Location? = data?.getParcelableExtra(EXTRA_LOCATION)

        fun extractAddressFrom(data: Intent?): android.location.Address? = data?.getParcelableExtra(EXTRA_ADDRESS)
    }

    @JvmField
    var mapPresenterFactory : MapController? = null
    @JvmField
    var mapController : ActivityLocationFetcher? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1031 is handed to the location fetcher, and only with the code and
        // result, not the data Intent. Other codes get the default handling.
        if (requestCode == 1031) {
            mapController?.onActivityResult(requestCode, resultCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewBinding(ActivityMapBinding::inflate, R.layout.layout_toolbar)
        val toolbar: Toolbar? = findViewById(R.id.topBar)
        toolbar?.let { setSupportActionBar(it) }

        binding?.apply {
            iconImage.setImageResource(AppDependencies.dataHolder.session.get().locale.getTitleResId())
        }

        val mapContainer = MapContainerFragment()
        val args = bundleOf("MapFragment__mapOptions" to null)
        mapContainer.arguments = args
        supportFragmentManager.commit {
            add(R.id.mapFrameLayout, mapContainer)
        }

        // Runs only after the container's view is ready, so mapPresenterFactory stays null until
        // then.
        mapContainer.whenViewReady {
            mapController?.start()
            FragmentCallback(2, this@MapActivity).invoke(it)
            mapPresenterFactory = it
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        mapController?.stop()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1030) {
            mapController?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
