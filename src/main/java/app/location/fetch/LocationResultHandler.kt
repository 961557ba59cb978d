/*
 * Passes only the first location of each batch to the listener; an empty list throws
 * NoSuchElementException.
 */
package app.location.fetch

import android.location.Location

class LocationResultHandler(private val owner: LocationFetcher) : (List<Location>) -> Unit {
    override fun invoke(result: List<Location>) {
        owner.listener?.onLocationChanged(result.first())
    }
}
