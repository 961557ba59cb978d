/*
 * Shows stores in a RecyclerView ordered by distance from the user, each row with image, name,
 * address and formatted distance, and passes a tapped store to the dispatcher. Rows are read from
 * a SortedList whose callback relays its changes back to this adapter.
 */
package app.telnorex

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import app.alfa.lambdas.LambdaDispatcher
import app.binding.StoreItemBinding
import com.selnenia.alfa.data.entity.Store
import units.ConverterHelper
import units.formatUnit

class StoreListAdapter(
    private val stores: List<Store>,
    private val distanceUnit: ConverterHelper,
    private val storeSelectedListener: LambdaDispatcher
) :
    RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {

    /**
     * Read by the comparator and during binding; setting it alone does not reorder rows, so the
     * caller must replace the sorted list's contents afterward.
     */
    var userLocation: Location? = null

    val currentStores = stores.toList()
    val differ = SortedList(Store::class.java, StoreListCallback(this), stores.size).apply {
        addAll(currentStores)
    }

    override fun getItemCount(): Int = stores.size

    override fun onBindViewHolder(viewHolder: StoreViewHolder, position: Int) {
        val store = differ[position]

        // Null when the store has no location or the user location is unknown, which leaves the
        // distance text empty.
        val distanceText = store.toLocation()?.let { location ->
            userLocation?.let { currentUserLocation ->
                currentUserLocation.distanceTo(location).formatUnit(distanceUnit)
            }
        }

        val binding = viewHolder.binding

        binding.image.setImageURI(store.categoryImage)
        binding.distance.text = distanceText
        binding.name.text = store.name
        binding.address.text = store.address

        binding.root.setOnClickListener {
            storeSelectedListener(store)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).run { StoreViewHolder(this) }

    class StoreViewHolder(val binding: StoreItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
