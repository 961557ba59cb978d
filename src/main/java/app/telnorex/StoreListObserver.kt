/*
 * On each successful location update, stores the position in the adapter, re-adds the store list
 * so the SortedList re-sorts by distance, then redraws all rows; other states and a missing
 * adapter are ignored.
 */
package app.telnorex

import android.location.Location
import androidx.lifecycle.Observer
import app.state.Resource
import app.state.ResourceStatus as State

class StoreListObserver(private val viewModel: LifecycleHelper) : Observer<Resource<@JvmSuppressWildcards Location>> {

    override fun onChanged(resource: Resource<Location>) {
        if (resource.state == State.SUCCESS) {
            viewModel.adapter?.also { adapter ->
                adapter.userLocation = resource.data
                adapter.differ.replaceAll(adapter.currentStores)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
