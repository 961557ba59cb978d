/*
 * Receives the result of a location fetch for the suggestions fragment, and every callback first
 * dismisses its progress dialog. The error, ready, permission-denied and settings-refused
 * callbacks all show the same user-input error dialog. A new location is reverse geocoded to its
 * first address line, which is stored on the fragment and shown in the binding's address views.
 * After that the position is kept as a LatLng and the fetcher is stopped.
 */
package app.callbacks

import android.location.Geocoder
import android.location.Location
import android.view.View
import app.binding.CoverageFragment
import app.location.fetch.LocationFetcher
import com.selnenia.alfa.R
import com.selnenia.alfa.features.support.SubmitSuggestionsFragment
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import java.util.Locale

class SubmitLocationCallback(private val fragment: SubmitSuggestionsFragment) : LocationFetcher.Listener {

    override fun onError(exception: Exception) {
        fragment.dismissProgressDialog()
        fragment.showErrorDialog(fragment.getString(R.string.user_input_error))
    }

    override fun onReady() {
        fragment.dismissProgressDialog()
        fragment.showErrorDialog(fragment.getString(R.string.user_input_error))
    }

    override fun onPermissionDenied() {
        fragment.dismissProgressDialog()
        fragment.showErrorDialog(fragment.getString(R.string.user_input_error))
    }

    override fun onSettingsRefused() {
        fragment.dismissProgressDialog()
        fragment.showErrorDialog(fragment.getString(R.string.user_input_error))
    }

    override fun onLocationChanged(location: Location) {
        fragment.dismissProgressDialog()

        // Without a binding the location is dropped: no address is looked up, nothing is stored
        // and the fetcher is not stopped.
        fragment.binding?.let { binding ->

            val coverageFragment = binding as CoverageFragment

            // Addresses come back in the device's default locale.
            val geocoder = Geocoder(fragment.requireContext(), Locale.getDefault())
            val latitude: Double = if (location != null) location.latitude else 0.0
            val longitude: Double = if (location != null) location.longitude else 0.0
            try {
                // An IOException here skips the rest of the block: address and location stay
                // untouched; the fetcher stops and the other paths' error shows.
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                // Only one result is requested. A null or empty list leaves address null, which
                // falls back to the unknown-location text.
                val firstAddress = (addresses ?: emptyList()).getOrNull(0)
                var address = firstAddress?.getAddressLine(0)
                if (address == null) {
                    address = fragment.getString(R.string.coverage_submit_location_unknown)
                }
                fragment.address = address
                coverageFragment.addressContainer.visibility = View.VISIBLE
                coverageFragment.addressText.text = fragment.address

                fragment.location = if (location != null) LatLng(location.latitude, location.longitude) else null
                // The fetch ends after the first fix is handled; a null locationFetcher stops
                // nothing.
                fragment.locationFetcher?.stop()
            } catch (e: IOException) {
                e.printStackTrace()
                fragment.locationFetcher?.stop()
                fragment.showErrorDialog(fragment.getString(R.string.user_input_error))
            }
        }
    }
}
