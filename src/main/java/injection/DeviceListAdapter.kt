/*
 * Each submitList call is diffed through DeviceDiff, so only rows whose device changed are
 * rebound; binding writes the name and sets that row's click listener.
 */
package injection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selnenia.alfa.data.entity.DeviceItem

/**
 * The devices of DeviceListFragment's grid: one row per device showing its name; a tap hands the
 * device to onClick.
 */
class DeviceListAdapter(private val onClick: (DeviceItem) -> Any?) :
    ListAdapter<DeviceItem, DeviceListAdapter.DeviceViewHolder>(DeviceDiff) {

    class DeviceViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The root of simple_list_item_1 is a TextView, so the cast holds; attachToRoot stays false
     * because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder =
        DeviceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = getItem(position)
        holder.text.text = device.name
        /**
         * Set again on every bind, so a recycled row reports the device it shows now.
         */
        holder.text.setOnClickListener { onClick(device) }
    }

    private object DeviceDiff : DiffUtil.ItemCallback<DeviceItem>() {
        override fun areItemsTheSame(oldItem: DeviceItem, newItem: DeviceItem) = oldItem.id == newItem.id
        /**
         * A change to value or body also rebinds the row, though only the name is drawn.
         */
        override fun areContentsTheSame(oldItem: DeviceItem, newItem: DeviceItem) =
            oldItem.name == newItem.name && oldItem.value == newItem.value && oldItem.body == newItem.body
    }
}
