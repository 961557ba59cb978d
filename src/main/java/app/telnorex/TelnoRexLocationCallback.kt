/*
 * Reacts to location fetcher events for the store screen: failure events show a long Snackbar on
 * the fragment's root view, and each new location is handed to the view model's location holder
 * wrapped as a successful resource.
 */
package app.telnorex

import app.location.fetch.LocationFetcher
import android.location.Location
import com.selnenia.alfa.R
import com.selnenia.alfa.features.telnorex.TelnoRexFragment
import com.google.android.material.snackbar.Snackbar
import app.state.Resource

class TelnoRexLocationCallback(private val fragment: TelnoRexFragment) : LocationFetcher.Listener {

    override fun onError(exception: Exception) {
        // binding is null-checked so events arriving after the view is gone show nothing instead
        // of failing.
        fragment.binding?.apply {
            Snackbar.make(root, root.resources.getText(R.string.error_location_fetch), Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onReady() {
        fragment.binding?.apply {
            Snackbar.make(root, root.resources.getText(R.string.error_location_fetch), Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onPermissionDenied() {
        fragment.binding?.apply {
            Snackbar.make(root, root.resources.getText(R.string.error_location_permission), Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onSettingsRefused() {
        fragment.binding?.apply {
            Snackbar.make(root, root.resources.getText(R.string.error_location_settings), Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onLocationChanged(location: Location) {
        // Nothing is sent when createViewModel() returns null or the view model has no location
        // holder.
        fragment.createViewModel()?.location?.let { liveData ->
            liveData.j(
                location?.let {
                    Resource.success(
                        it
                    )
                } ?: Resource.error("")
            )
        }
    }
}
